/*
 * Base for job cards that show image thumbnails. The constructor builds, once per provider, the
 * "more images" tip text from a string resource and one click listener that every thumbnail
 * shares. The listener reads the full URL list and the tapped position from the view's tags under
 * the ids moreImage and rvImage, which subclasses such as JobOrderProvider set while binding. It
 * then opens the /common/photo route with the index and the list as URL-encoded JSON.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.router.RouteNavigator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public abstract class ImageJobProvider extends BaseHomeAdapter {
    protected SpannableStringBuilder moreTipsText;
    protected View.OnClickListener imageClickListener;

    public ImageJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);

        // Runs after super because it reads the inherited context to load the tip string.
        setupImageClickListener();
    }


    private void setupImageClickListener() {
        String tips = context.getString(R.string.home_work_more_imgs_tips);
        moreTipsText = new SpannableStringBuilder(tips);

        imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object moreImages = v.getTag(R.id.moreImage);
                Object indexTag = v.getTag(R.id.rvImage);

                // Both tags are required; a thumbnail missing either one, or holding an empty
                // list, does nothing.
                if (moreImages != null && indexTag != null) {
                    ArrayList<String> images = (ArrayList<String>) moreImages;
                    if (images.isEmpty()) {
                        return;
                    }

                    int index = (int) indexTag;
                    Map<String, String> map = new HashMap<>();
                    // For example, tapping the third thumbnail stores index "2", so the viewer
                    // starts at that image.
                    map.put("index", String.valueOf(index));
                    if (images != null && !images.isEmpty()) {
                        try {
                            JSONArray array = new JSONArray();
                            for (String url : images) {
                                array.put(url);
                            }
                            // If encoding throws, the exception is printed and the route still
                            // opens with only the index parameter.
                            map.put("urls", URLEncoder.encode(array.toString(), "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String uriString = RouteNavigator.buildSchemeUrl("/common/photo", map);
                    RouteNavigator.navigateByUri(uriString);
                }
            }
        };
    }

}
