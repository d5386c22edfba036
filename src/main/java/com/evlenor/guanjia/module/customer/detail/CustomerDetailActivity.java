/*
 * Shows one customer's detail screen. onCreate reads the ids and contact fields from the launching
 * Intent, builds a list whose header holds the profile and whose rows are house entries, then asks
 * CustomerDetailModel for the data. The screen is filled only when a CustomerDetailEvent arrives
 * on the main thread; on success the entity is stored in currentEntity and passed to
 * showCustomerDetail. CustomerTypes and H5BridgeEvents events trigger the same fetch again, and
 * every event handler returns early once the activity is destroyed.
 */
package com.evlenor.guanjia.module.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.databinding.ActivityCustomerDetailBinding;
import com.evlenor.guanjia.databinding.ActivityCustomerDetailHeaderBinding;
import com.evlenor.guanjia.module.customer.adapter.TagsAdapter;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;
import com.evlenor.guanjia.module.customer.detail.event.CustomerDetailEvent;
import com.evlenor.guanjia.module.customer.detail.model.CustomerDetailModel;
import com.evlenor.guanjia.module.customer.detail.view.CustomerDetailAdapter;
import com.evlenor.guanjia.module.customer.edit.CustomerEditActivity;
import com.evlenor.guanjia.route.customer.CustomerIcons;
import com.evlenor.guanjia.route.customer.CustomerTypes;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/customer/detail")
public class CustomerDetailActivity extends BaseActivity {

    /**
     * These extra keys are shared by start and readIntentExtras, so a value must be read under the
     * same name it was put under.
     */
    public static final String KEY_CUSTOMER_ID = "customerId";
    public static final String KEY_HOUSE_ID = "houseId";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_RYUID = "ryUid";
    public static final String KEY_NAME = "name";


    private ActivityCustomerDetailBinding binding;
    private ActivityCustomerDetailHeaderBinding headerBinding;

    /**
     * -1 means no id was given; the value stays -1 when the Intent has no extras, and start passes
     * -1 itself for callers that only know a phone, uid and name.
     */
    private long customerId = -1;
    private long houseId = -1;
    private String phone;
    private String ryUid;
    private String name;

    private CustomerDetailModel customerDetailModel;
    private CustomerDetailAdapter detailAdapter;
    private TagsAdapter personalTagsAdapter;
    /**
     * Null until the first successful load; the header click handlers return early while it is
     * null, so edit cannot open before data arrives.
     */
    private CustomerDetailEntity currentEntity;


    /**
     * Opens the screen with both ids set to -1, so only phone, ryUid and name carry data into the
     * fetch.
     */
    public static void startFromContact(Context context, String phone, String ryUid, String name) {
        start(context, -1, -1, phone, ryUid, name);
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbar.titleText.setText("业户详情");

        // The adapter starts with null data; the rows appear once showCustomerDetail passes in the
        // house list.
        detailAdapter = new CustomerDetailAdapter(getApplicationContext(), R.layout.activity_customer_detail_house_info_item, null);
        detailAdapter.setEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the clicked view's tag holds a HouseInfosEntity, and ignores a
                // null or any other tag; the entity's id picks the tag page that opens in the
                // browser.
                Object tag = view.getTag();
                if (tag != null && tag instanceof CustomerDetailEntity.HouseInfosEntity) {
                    CustomerDetailEntity.HouseInfosEntity houseEntity = (CustomerDetailEntity.HouseInfosEntity) tag;
                    String url = ApiConfig.PageUrls.getHouseTagUrl(houseEntity.getId());
                    BrowserActivity.start(CustomerDetailActivity.this, getString(R.string.precinct_housedetail_customer_personal_tag_title), url);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(detailAdapter);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // The header is inflated with the RecyclerView as parent but not attached to it, because
        // addHeaderView places it in the adapter instead.
        headerBinding = DataBindingUtil.inflate(inflater,
                R.layout.activity_customer_detail_header, binding.recyclerView, false);
        detailAdapter.addHeaderView(headerBinding.getRoot());


        headerBinding.inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentEntity == null) {
                    return;
                }
            }
        });

        headerBinding.sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentEntity == null) {
                    return;
                }

            }
        });

        headerBinding.editInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转编辑页面
                if (currentEntity == null) {
                    return;
                }

                // Passes the loaded entity's id rather than the customerId extra, which is still
                // -1 when the screen was opened from a contact.
                CustomerEditActivity.start(CustomerDetailActivity.this, currentEntity.getId());
            }
        });
    }

    /**
     * Keeps the field defaults (-1 ids, null strings) when the Intent or its extras are missing,
     * and a missing key falls back the same way.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        customerId = bundle.getLong(KEY_CUSTOMER_ID, -1);
        houseId = bundle.getLong(KEY_HOUSE_ID, -1);
        phone = bundle.getString(KEY_PHONE);
        ryUid = bundle.getString(KEY_RYUID);
        name = bundle.getString(KEY_NAME);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Wraps the single icon URL in a list opened at index 0; a null icon becomes an empty string,
     * so the list never holds null.
     */
    private void onAvatarClick(final CustomerDetailEntity customerDetail, View v) {
        ArrayList<String> images = new ArrayList<>();
        images.add(NullSafeUtils.emptyIfNull(customerDetail.getIcon()));
        PhotoActivity.start2(this, images, 0);
    }

    private void onTagsClick(final CustomerDetailEntity customerDetail, View v) {
        BrowserActivity.start(this, "标签", ApiConfig.PageUrls.getPersonTagUrl(customerDetail.getId()));
    }

    /**
     * Shows nothing by itself; the screen changes only when handleGetCustomerDetailEvent receives
     * the result. It runs again after edits and tag updates to refresh the screen.
     */
    private void loadCustomerDetail() {
        customerDetailModel.fetchCustomerDetail(customerId, houseId, phone, ryUid, name);
    }

    public static void startWithCustomerId(Context context, long customerId) {
        start(context, customerId, -1, null, null, null);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the application
     * context.
     */
    public static void start(Context context, long customerId, long houseId, String phone, String ryUid, String name) {
        Intent starter = new Intent(context, CustomerDetailActivity.class);
        starter.putExtra(KEY_CUSTOMER_ID, customerId);
        starter.putExtra(KEY_HOUSE_ID, houseId);
        starter.putExtra(KEY_PHONE, phone);
        starter.putExtra(KEY_RYUID, ryUid);
        starter.putExtra(KEY_NAME, name);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Rebuilds the whole header from one entity and replaces the house rows. It runs on every
     * successful load, so each view is set on every branch to clear what an earlier customer left
     * behind.
     */
    public void showCustomerDetail(final CustomerDetailEntity customerDetail) {
        // The icon chosen from certification and sex serves as the placeholder shown while the
        // avatar loads.
        int certifiedDefaultRid = CustomerIcons.getCertifiedIcon(customerDetail.isCertified(), customerDetail.getSex());
        int placeholderRid = certifiedDefaultRid;
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRid)
                .circleCrop();
        com.bumptech.glide.Glide.with(this).load(customerDetail.getIcon()).apply(options).into(headerBinding.iconView);

        headerBinding.iconView.setOnClickListener(v -> onAvatarClick(customerDetail, v));

        headerBinding.nameView.setText(NullSafeUtils.emptyIfNull(customerDetail.getName()) + (customerDetail.isOwner() ? "(业主)" : ""));

        if (customerDetail.isMale()) {
            headerBinding.sexView.setImageResource(R.drawable.customer_common_male_mark);
        } else if (customerDetail.isFemale()) {
            headerBinding.sexView.setImageResource(R.drawable.customer_common_female_mark);
        } else {
            // Clearing the drawable stops an earlier customer's sex mark from staying visible when
            // neither flag is set.
            headerBinding.sexView.setImageDrawable(null);
        }


        if (customerDetail.isCertified()) {
            headerBinding.sendMessageView.setVisibility(View.GONE);
            headerBinding.inviteView.setVisibility(View.GONE);
        } else {
            headerBinding.sendMessageView.setVisibility(View.GONE);
            headerBinding.inviteView.setVisibility(View.GONE);
        }


        int visibility = customerDetail.isGuajiaCustomer() ? View.VISIBLE : View.GONE;
        headerBinding.editInfoView.setVisibility(visibility);

        // An empty or null value shows the placeholder text 无 instead, and birthday and remark
        // below follow the same rule.
        String phone = "无";
        if (!TextUtils.isEmpty(customerDetail.getPhone())) {
            phone = customerDetail.getPhone();
        }
        headerBinding.phoneView.setText(phone);
        headerBinding.phoneItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the raw phone again rather than the displayed text, so the placeholder is
                // never dialed and an empty number does nothing.
                String tel = customerDetail.getPhone();
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                PhoneUtils.callPhone(CustomerDetailActivity.this, tel);
            }
        });

        String birthday = "无";
        if (!TextUtils.isEmpty(customerDetail.getBirthday())) {
            birthday = customerDetail.getBirthday();
        }
        headerBinding.birthdayView.setText(birthday);

        String remark = "无";
        if (!TextUtils.isEmpty(customerDetail.getRemark())) {
            remark = customerDetail.getRemark();
        }
        headerBinding.remarkView.setText(remark);

        // Both scroll directions are turned off so the label grid does not scroll inside the
        // header, which leaves scrolling to the outer list.
        FlexboxLayoutManager personalLabelLayoutManager = new FlexboxLayoutManager(CustomerDetailActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        headerBinding.personalLabel.setLayoutManager(personalLabelLayoutManager);
        // A new adapter is made on every call and replaces the one from the previous load.
        personalTagsAdapter = new TagsAdapter(null);
        headerBinding.personalLabel.setAdapter(personalTagsAdapter);
        headerBinding.editLabelView.setVisibility(customerDetail.isGuajiaCustomer() ? View.VISIBLE : View.GONE);
        headerBinding.editLabelView.setOnClickListener(v -> onTagsClick(customerDetail, v));

        List<String> personalLabels = null;
        if (null != customerDetail) {
            personalLabels = customerDetail.getPersonLabel();
        }
        personalTagsAdapter.setNewData(personalLabels);

        // An empty label list hides the grid and shows the no-label tip instead.
        if (personalTagsAdapter.getItemCount() <= 0) {
            headerBinding.personalLabel.setVisibility(View.GONE);
            headerBinding.noPersonalLabelTips.setVisibility(View.VISIBLE);
        } else {
            headerBinding.personalLabel.setVisibility(View.VISIBLE);
            headerBinding.noPersonalLabelTips.setVisibility(View.GONE);
        }

        detailAdapter.setNewData(customerDetail.getHouseInfos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEditCustomer(CustomerTypes event) {
        // Events can arrive after the activity is destroyed; returning here stops the handler from
        // touching its views or starting a fetch.
        if (isDestroy()) {
            return;
        }

        // Only event type 2 triggers a reload, and every other type is ignored here.
        if (event.getType() == 2) {
            loadCustomerDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCustomerDetailEvent(CustomerDetailEvent event) {
        if (isDestroy()) {
            return;
        }

        // TYPE_START opens the loading dialog and both end states close it, while any other type
        // is ignored.
        switch (event.getType()) {
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                // The entity is stored before rendering, so the header click handlers see the new
                // one.
                currentEntity = event.getData();
                showCustomerDetail(currentEntity);
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        if (isDestroy()) {
            return;
        }

        // The empty check also keeps a null string out of the switch, where it would throw
        // NullPointerException.
        if (TextUtils.isEmpty(event.getData())) {
            return;
        }
        switch (event.getData()) {
            case "updateTags":
                loadCustomerDetail();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is created and the extras read before the first fetch, because
        // loadCustomerDetail uses both; initView also runs first, so headerBinding and
        // detailAdapter exist when a result is shown.
        customerDetailModel = new CustomerDetailModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);
        readIntentExtras();
        initView();
        loadCustomerDetail();
    }
}
