/*
 * Static helpers that package content into UMeng ShareAction requests and send them to a chosen
 * SHARE_MEDIA platform. There are builders for web pages, images, mini-programs and plain text.
 * The convenience overloads fill in a null listener and delegate: shareWebPage ends in shareWeb,
 * shareLocalImage goes through shareLocalImageWithListener to shareImage, and shareMiniProgram
 * ends in shareMiniProgramWithListener. Every path finishes with ShareAction.share() on the given
 * Activity.
 */
package com.evlenor.guanjia.share;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class UmengShare {

    /**
     * Sends the web card with no result callback attached.
     */
    public static void shareWeb(Activity activity, UMWeb umWeb, SHARE_MEDIA shareMedia) {

        new ShareAction(activity)
                .withMedia(umWeb)
                .setPlatform(shareMedia)
                .share();

    }

    public static void shareWebPage(Activity activity,
                                    String url,
                                    String title,
                                    String description,
                                    String thumb,
                                    SHARE_MEDIA shareMedia) {

        UMWeb umWeb = new UMWeb(url);

        umWeb.setTitle(title);

        umWeb.setDescription(description);

        // An empty or null thumb leaves the card without a thumbnail instead of building a UMImage
        // from it.
        if (!TextUtils.isEmpty(thumb)) {

            // The thumbnail is built on the application context rather than the Activity.
            umWeb.setThumb(new UMImage(activity.getApplicationContext(), thumb));
        }

        shareWeb(activity, umWeb, shareMedia);

    }

    public static void shareImage(Activity activity, UMImage umImage, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {

        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(shareMedia);

        // The callback is attached only when a listener is given. Otherwise the share runs without
        // one.
        if (null != umShareListener) {

            shareAction.setCallback(umShareListener);
        }

        shareAction.share();
    }

    public static void shareLocalImage(Activity activity, String imagePath, SHARE_MEDIA shareMedia) {

        // Delegates with a null listener, so no callback is attached.
        shareLocalImageWithListener(activity, imagePath, shareMedia, null);
    }

    public static void shareLocalImageWithListener(Activity activity,
                                                   String imagePath,
                                                   SHARE_MEDIA shareMedia,
                                                   UMShareListener umShareListener) {

        // The image is built from a File, so a null imagePath throws NullPointerException from the
        // File constructor before any share starts.
        UMImage umImage = new UMImage(activity.getApplicationContext(), new File(imagePath));

        // The full image serves as its own thumbnail.
        umImage.setThumb(umImage);

        shareImage(activity, umImage, shareMedia, umShareListener);
    }

    public static void shareMiniProgram(Activity activity,
                                        String userName,
                                        String title,
                                        String description,
                                        String path,
                                        UMImage umImage,
                                        SHARE_MEDIA shareMedia,
                                        boolean preview) {

        // Delegates with a null listener, so the mini-program share runs without a callback.
        shareMiniProgramWithListener(activity, userName, title, description, path, umImage, shareMedia, preview, null);
    }

    public static void shareMiniProgramWithListener(Activity activity,
                                                    String userName,
                                                    String title,
                                                    String description,
                                                    String path,
                                                    UMImage umImage,
                                                    SHARE_MEDIA shareMedia,
                                                    boolean preview,
                                                    UMShareListener umShareListener) {

        // The constructor gets a fixed web address, and the card's thumbnail, title, description,
        // path and userName are set below.
        UMMin umMin = new UMMin("https://mp.weixin.qq.com");

        umMin.setThumb(umImage);

        umMin.setTitle(title);

        umMin.setDescription(description);

        umMin.setPath(path);

        umMin.setUserName(userName);

        // Config holds the version globally, so each share sets it: preview, else the release one.
        if (preview) {

            Config.setMiniPreView();

        } else {

            Config.setMini();
        }

        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(shareMedia);

        // As in shareImage, a callback is attached only when a listener is given.
        if (null != umShareListener) {

            shareAction.setCallback(umShareListener);
        }

        shareAction.share();
    }

    public static void shareText(Activity activity, String text, SHARE_MEDIA shareMedia) {

        // Shares plain text with no callback.
        new ShareAction(activity)
                .withText(text)
                .setPlatform(shareMedia)
                .share();
    }
}
