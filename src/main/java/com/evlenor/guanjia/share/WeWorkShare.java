/*
 * Sends links, images, mini-program cards and text to WeCom through the IWWAPI SDK, and formats
 * the toast shown when a share fails. Each share method creates a fresh IWWAPI and registers the
 * given schema. It then fills a message object with the content plus this app's package name, app
 * name, appId and agentId, and calls sendMessage. Only the mini-program share accepts an
 * IWWAPIEventHandler.
 */
package com.evlenor.guanjia.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWMediaText;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.io.ByteArrayOutputStream;

public class WeWorkShare {

    /**
     * @param limitedCompany 决定提示切换到哪个企业
     */
    public static void showResultToast(boolean limitedCompany, Context context, WWSimpleRespMessage response) {

        String from = limitedCompany ? "示例企业甲" : "示例企业乙";

        // Error code 5 gets the hint to switch the enterprise selected in WeCom to the chosen
        // company and retry. Any other code shows the raw code and message after a generic failure
        // prefix.
        String res = response.errCode == 5 ? ("企业微信分享失败，请将企业微信-我的企业切换到【" + from + "】后再试") : ("企业微信分享失败：" + response.errCode + "，" + response.errMsg);
        Toast toast = Toast.makeText(context, res, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void shareLinkToWeWork(Context mContext,
                                         String appId,
                                         String agentId,
                                         String schema,
                                         String thumbUrl,
                                         String webpageUrl,
                                         String title,
                                         String description) {

        // registerApp runs before sendMessage on every call because each share builds a new
        // IWWAPI, and nothing is kept between shares.
        IWWAPI wwapi = WWAPIFactory.createWWAPI(mContext);

        wwapi.registerApp(schema);

        WWMediaLink mediaLink = new WWMediaLink();

        // 图片链接
        mediaLink.thumbUrl = thumbUrl;

        // 链接地址
        mediaLink.webpageUrl = webpageUrl;

        // 链接标题
        mediaLink.title = title;

        // 链接描述
        mediaLink.description = description;

        // 当前应用包名
        mediaLink.appPkg = AppUtils.getAppPackageName();

        // 当前应用名称
        mediaLink.appName = AppUtils.getAppName();

        // appId and agentId are passed through unchanged, as in the other three share methods.
        mediaLink.appId = appId;

        mediaLink.agentId = agentId;

        // Sent without a handler, so this method reports no result back to its caller.
        wwapi.sendMessage(mediaLink);
    }

    public static void shareImageToWeWork(Context mContext,
                                          String appId,
                                          String agentId,
                                          String schema,
                                          String fileName,
                                          String filePath) {

        IWWAPI wwapi = WWAPIFactory.createWWAPI(mContext);

        // The schema is registered on a new API object, just as for link shares.
        wwapi.registerApp(schema);

        WWMediaImage image = new WWMediaImage();

        // 图片名字
        image.fileName = fileName;

        // 图片路径
        image.filePath = filePath;

        // 当前应用包名
        image.appPkg = AppUtils.getAppPackageName();

        // 当前应用名称
        image.appName = AppUtils.getAppName();

        image.appId = appId;

        image.agentId = agentId;

        // Sent without a handler, like the link share.
        wwapi.sendMessage(image);
    }

    public static void shareMiniProgramToWeWork(Context mContext,
                                                String appId,
                                                String agentId,
                                                String schema,
                                                String user,
                                                String desc,
                                                String path,          // 小程序路径
                                                Bitmap picBitmap,
                                                String title,
                                                IWWAPIEventHandler handler) {

        IWWAPI wwapi = WWAPIFactory.createWWAPI(mContext);

        wwapi.registerApp(schema);

        WWMediaMiniProgram mediaMiniProgram = new WWMediaMiniProgram();

        // 当前应用包名
        mediaMiniProgram.appPkg = AppUtils.getAppPackageName();

        // 当前应用名称
        mediaMiniProgram.appName = AppUtils.getAppName();

        mediaMiniProgram.appId = appId;

        mediaMiniProgram.agentId = agentId;

        // Unlike the other messages, the mini-program card also carries the schema itself.
        mediaMiniProgram.schema = schema;

        // The username gets an "@app" suffix: for example, user "abc" becomes "abc@app".
        mediaMiniProgram.username = user + "@app";

        // 单卡消息的补充描述
        mediaMiniProgram.description = desc;

        mediaMiniProgram.path = path;

        // The bitmap is encoded as JPEG at quality 100 into memory and sent as raw bytes. A null
        // picBitmap throws NullPointerException at the compress call.
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        picBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

        // 小程序首页图片
        mediaMiniProgram.hdImageData = os.toByteArray();

        // 标题
        mediaMiniProgram.title = title;

        // The handler overload is used only when a handler is given. Otherwise the card is sent
        // the same way as the other shares.
        if (null != handler) {

            wwapi.sendMessage(mediaMiniProgram, handler);

        } else {

            wwapi.sendMessage(mediaMiniProgram);
        }
    }

    public static void shareTextToWeWork(Context mContext,
                                         String appId,
                                         String agentId,
                                         String schema,
                                         String content) {

        IWWAPI wwapi = WWAPIFactory.createWWAPI(mContext);

        wwapi.registerApp(schema);

        // The text goes to the WWMediaText constructor rather than being set as a field.
        WWMediaText mediaText = new WWMediaText(content);

        // 当前应用包名
        mediaText.appPkg = AppUtils.getAppPackageName();

        // 当前应用名称
        mediaText.appName = AppUtils.getAppName();

        mediaText.appId = appId;

        mediaText.agentId = agentId;

        wwapi.sendMessage(mediaText);
    }

}
