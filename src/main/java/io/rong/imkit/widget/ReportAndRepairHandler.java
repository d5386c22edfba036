/*
 * Turns a chat message into a prefilled form for an incident report, a repair request or a
 * reminder, chosen by the type code "1", "2" or "3". handReportRepairClick picks the content by
 * message object name: quoted and plain text pass their text, images pass a thumbnail file path,
 * and voice messages go through speech recognition. High-quality voice is first decrypted and
 * converted from .aac to .amr with FFmpeg before recognition. gotoUi maps the type code to an
 * activity launch. gotoUiVcFail offers the same launch with empty content when recognition fails.
 * Loading indicators are shown and hidden by calling showLoadingDialog and hideLoadingDialog
 * through reflection on the context, so they only work when its class has them as public methods.
 */
package io.rong.imkit.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.R;
import io.rong.imkit.model.UIMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.recognizer.speechtotext.RecognizeResult;
import io.rong.recognizer.speechtotext.SpeechToTextUtility;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;

public class ReportAndRepairHandler {


  /**
   * Values sent as the "type" extra to the order form: code "1" maps to TYPE_REPORT and "2" to
   * TYPE_REPAIR.
   */
  public static final String TYPE_REPAIR = "TYPE_REPAIR";
  public static final String TYPE_REPORT = "TYPE_REPORT";

  /**
   * Maps the type code to the label shown in the failure dialog; unknown codes give an empty
   * label.
   */
  private String getTypeContent(String type) {
    switch (type) {
      case "2":
        return "报修";
      case "1":
        return "报事";
      case "3":
        return "提醒";
      default:
        return "";
    }
  }

  /**
   * Joins the partial recognition results for a standard voice message; it belongs to the instance
   * and is cleared each time an RC:VcMsg is handled.
   */
  private StringBuffer speechText = new StringBuffer();
  /**
   * Same role for high-quality voice, cleared each time an RC:HQVCMsg is handled.
   */
  private StringBuffer speechHQVCText = new StringBuffer();


  /**
   * Holds the last dialog shown, so its buttons can dismiss it.
   */
  private AlertDialog alertDialog;


  /**
   * @param type 报事 报修 提醒
   * @param data 当前消息
   */
  @SuppressLint("SetTextI18n")
  private void gotoUiVcFail(Context context, String type, boolean isImage, String content,
      UIMessage data) {

    if (alertDialog != null) {
      alertDialog = null;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    //加载布局文件
    View view = LayoutInflater.from(context).inflate(R.layout.guanjia_dialog_common_layout, null);
    ((TextView) view.findViewById(R.id.tips_dialog_content)).setText("无法识别语音内容,是否转入"+getTypeContent(type));
    // Cancel only dismisses the dialog; nothing is launched.
    view.findViewById(R.id.tips_dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (alertDialog != null) {
          alertDialog.dismiss();
        }
      }
    });

    view.findViewById(R.id.tips_dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (alertDialog != null) {
          alertDialog.dismiss();
        }

        // Confirm opens the target page with empty content, so the form starts without prefilled
        // text.
        gotoUi(context, type, isImage, "", data);
      }
    });

    builder.setView(view);

    // builder.show() both creates and displays the dialog; the stored result is what the click
    // handlers above dismiss.
    alertDialog = builder.show();
  }

  /**
   * 跳转到指定页面
   *
   * @param context
   * @param type 报事 报修 提醒
   * @param isImage 是否是图片 是：content 是图片地址  否：content 是文字内容
   * @param content isImage true 路径  isImage false文字
   * @param data 消息详情
   */
  private void gotoUi(Context context, String type, boolean isImage, String content,
      UIMessage data) {

    // Unknown type codes reach default and launch nothing.
    switch (type) {
      case "1":
        gotoCrmOrderAddActivity(context, TYPE_REPORT, isImage, content, data);
        break;
      case "2":
        gotoCrmOrderAddActivity(context, TYPE_REPAIR, isImage, content, data);

        break;

      case "3":
        gotoMemoAddActivity(context, isImage, content, data);

        break;
      default:

        break;
    }
  }


  private void gotoCrmOrderAddActivity(Context context, String type, boolean isImage, String content,
      UIMessage data) {

    try {
      Intent intent = new Intent();
      // Starts the activity by class name inside the host app's package; if that activity is not
      // declared, startActivity throws and the exception is only printed.
      intent.setClassName(context.getPackageName(),"com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity");
      // NEW_TASK lets a context that is not an Activity start the activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("type", type);
      intent.putExtra("isPatrol", false);

      // The flag is true only when the message has a non-empty target id.
      intent.putExtra("gjFromRongIm", TextUtils.isEmpty(data.getTargetId())?false:true);
      //目标会话id
      intent.putExtra("gjTargetId", data.getTargetId());

      intent.putExtra("gjIsImage", isImage);

      //图片时为图片地址，否则为文字内容
      intent.putExtra("gjContentStr", content);
      context.startActivity(intent);

    }catch (Exception e){
      e.printStackTrace();
    }
  }


  /**
   * @param context
   * @param isImage 是否是图片
   * @param content 编辑内容或图片路径
   * @param data 消息详情
   */
  private void gotoMemoAddActivity(Context context, boolean isImage, String content,
      UIMessage data) {

    try {
      Intent intent = new Intent();
      intent.setClassName(context.getPackageName(),"com.evlenor.guanjia.module.plus.memo.memoadd.MemoAddActivity");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Opened in create mode: the edit flag is false and the memo id is 0.
      intent.putExtra("KEY_IS_EDIT_MODE", false);
      intent.putExtra("KEY_EDIT_MEMO_ID", 0L);
      intent.putExtra("gjFromRongIm", TextUtils.isEmpty(data.getTargetId())?false:true);
      //目标会话id
      intent.putExtra("gjTargetId", data.getTargetId());
      intent.putExtra("gjIsImage", isImage);
      //图片时为图片地址，否则为文字内容
      intent.putExtra("gjContentStr", content);

      context.startActivity(intent);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * type is the code "1", "2" or "3"; the method branches on the message's object name to pick
   * what content is passed on.
   */
  public void handReportRepairClick(String type, Context context, UIMessage data) {

    switch (data.getMessage().getObjectName()) {
      case "RC:ReferenceMsg":
        String editSendText = ((ReferenceMessage) data.getMessage().getContent()).getEditSendText();
        gotoUi(context, type, false, editSendText, data);
        break;
      case "RC:ImgMsg":
        ImageMessage imageMessage = (ImageMessage) data.getMessage().getContent();
        Uri thumUri = imageMessage.getThumUri();
        // The thumbnail's file path, not the full image, is passed as content.
        gotoUi(context, type, true, thumUri.getPath(), data);

        break;
      case "RC:TxtMsg":
        TextMessage content = (TextMessage) data.getMessage().getContent();
        String textContent = content.getContent();
        gotoUi(context, type, false, textContent, data);

        break;
      case "RC:VcMsg":
        // Cleared first so text from an earlier voice message is not put in front of this one.
        speechText.setLength(0);

        //处理显示加载中dialog逻辑
        try {
          // If the context has no public showLoadingDialog, the exception is printed and
          // recognition goes on without a loading indicator.
          Method showMethod = context.getClass().getMethod("showLoadingDialog");
          showMethod.setAccessible(true);
          showMethod.invoke(context);
        }catch (Exception e){
           e.printStackTrace();
        }

        VoiceMessage voiceMessage = (VoiceMessage) data.getMessage().getContent();
        String uriPath = voiceMessage.getUri().toString();

        SpeechToTextUtility utility = new SpeechToTextUtility(context);
        utility.recognize(uriPath, new RecognizeResult() {
          @Override
          public void onResult(@NonNull ResultData result) {
            // Results arrive in chunks. Each chunk without an error is appended, and the form
            // opens only on the chunk marked last, with all the text joined. An error chunk opens
            // the failure dialog instead.
            if (!result.isError()) {
              String data1 = result.getData();
              speechText.append(data1);
              if (result.isLast()) {
                gotoUi(context, type, false, speechText.toString(), data);
              }
            }else {
                gotoUiVcFail(context,type, false,"",data);
            }
            // Runs after every result, including chunks that are not last, so the indicator is
            // hidden when the first chunk arrives.
            try {
              Method hideMethod = context.getClass().getMethod("hideLoadingDialog");
              hideMethod.setAccessible(true);
              hideMethod.invoke(context);
            }catch (Exception e){
              e.printStackTrace();
            }

          }

        });
        break;

      case "RC:HQVCMsg":
        //解密高清语音消息
        speechHQVCText.setLength(0);
        try {
          // A decryption failure is printed and processing continues.
          DesEncryptUtils.decryptHQVoiceMessage(context, (HQVoiceMessage)data.getMessage().getContent());

        }catch (Exception e){
          e.printStackTrace();
        }


        //处理显示加载中dialog逻辑
        try {
          Method showMethod = context.getClass().getMethod("showLoadingDialog");
          showMethod.setAccessible(true);
          showMethod.invoke(context);
        }catch (Exception e){
          e.printStackTrace();
        }

        try {

          HQVoiceMessage hqMessage =(HQVoiceMessage)data.getMessage().getContent();
          // File(URI) accepts only an absolute file: URI; anything else throws and lands in the
          // outer catch. The .amr output sits beside the input with the extension swapped, so
          // ".../a.aac" becomes ".../a.amr".
          String hqPath = hqMessage.getLocalPath().toString();

          File inFile = new File(new URI(hqPath));
          File amrFile = new File(new URI(hqPath.replace(".aac",".amr")));

          // Recognition starts only in onComplete, after FFmpeg has written the converted .amr
          // file.
          FFmpegCommand.INSTANCE.runCmd(FFmpegUtils.INSTANCE.audio2Amr(inFile.getAbsolutePath(),amrFile.getAbsolutePath()), new CommonCallBack() {
            @Override
            public void onProgress(int progress, long duration) {
              super.onProgress(progress, duration);
              logPrint("TAG","onProgress progress:"+progress+" pts:"+duration);
            }

            @Override
            public void onStart() {
              super.onStart();
              logPrint("TAG","onComplete");
            }

            @Override
            public void onComplete() {
              super.onComplete();
              logPrint("TAG","onComplete");

              // Same chunked handling as the standard voice case, but the text is collected in
              // speechHQVCText.
              SpeechToTextUtility hqUtility = new SpeechToTextUtility(context);
              hqUtility.recognize(amrFile.getAbsolutePath(), new RecognizeResult() {
                @Override
                public void onResult(@NonNull ResultData result) {
                  if (!result.isError()) {
                    String data1 = result.getData();
                    speechHQVCText.append(data1);
                    if (result.isLast()) {
                      gotoUi(context, type, false, speechHQVCText.toString(), data);
                    }
                  }else {
                    gotoUiVcFail(context,type, false,"",data);
                  }
                  try {
                    Method hideMethod = context.getClass().getMethod("hideLoadingDialog");
                    hideMethod.setAccessible(true);
                    hideMethod.invoke(context);
                  }catch (Exception e){
                    e.printStackTrace();
                  }

                }

              });
            }

            @Override
            public void onError(int i, String s) {
              super.onError(i, s);
              logPrint("TAG","onError errorCode:"+i+" errorMsg:"+s);
              // Posted to the main looper so the dialog is built on the UI thread, as Android
              // requires for views.
              mainHandler.post(new Runnable() {
                @Override
                public void run() {
                  try {
                    gotoUiVcFail(context,type, false,"",data);
                    Method hideMethod = context.getClass().getMethod("hideLoadingDialog");
                    hideMethod.setAccessible(true);
                    hideMethod.invoke(context);
                  }catch (Exception e){
                    e.printStackTrace();
                  }
                }
              });
            }
          });
        }catch (Exception e){
          e.printStackTrace();

          // Any exception while setting up the conversion, such as a malformed URI, takes the same
          // failure path through the main looper.
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              try {
                gotoUiVcFail(context,type, false,"",data);
                Method hideMethod = context.getClass().getMethod("hideLoadingDialog");
                hideMethod.setAccessible(true);
                hideMethod.invoke(context);
              }catch (Exception e){
                e.printStackTrace();
              }
            }
          });

        }
        break;

      default:
        // Other message types open the form with empty content.
        gotoUi(context, type, false, "", data);

        break;
    }

  }

  private void logPrint(String tag,String message){
  }

  /**
   * Main-looper handler, used by the two failure paths of high-quality voice handling.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());


 }
