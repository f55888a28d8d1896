/*
 * Lets the user edit a car's photo, licence plate, brand and model, and age and mileage. On start
 * it fills the screen from the "user" preferences, and each change made here goes into carInfoMap.
 * Brand/model and period/mileage are picked in bottom popup windows, where an adapter callback
 * steps from the first level to the second. A picked photo is previewed, uploaded, and its
 * returned address put in the map. Finish adds the trimmed plate, sends the map, and only on
 * success copies it into preferences and returns RESULT_OK.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BrandModelAdapter;
import com.pelrarel.www.adpter.CarPeriodAndMileageAdapter;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.RentCarBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each key constant below names both an entry in the update request map and the preference entry
 * the saved value is written to.
 */
public class CarInfoActivity extends BaseActivity {

    /** 车辆品牌 */
    public static final String CAR_BRAND = "carBrand";
    /** 车辆型号 */
    public static final String CAR_MODEL = "carModel";
    /** 车辆品牌Id */
    public static final String CAR_BRAND_ID = "carBrandId";
    /** 车牌号 */
    public static final String CAR_LICENSE = "carLicense";
    /** 车龄 */
    public static final String CAR_YEAR = "carYear";
    /** 里程 */
    public static final String CAR_MILEAGE = "carMileage";
    /** 图片地址 */
    public static final String CAR_IMAGE = "carImage";

    @BindView(R.id.iv_car_photo)
    ImageView mIvCarPhoto;
    @BindView(R.id.et_car_license)
    EditText mEtCarLicense;
    @BindView(R.id.tv_car_brand_model)
    TextView mTvCarBrandMode;
    @BindView(R.id.tv_car_period_and_mileage)
    TextView mTvCarPeriodAndMileage;
    /**
     * Rebuilt every time the brand window opens; the brand query writes into whichever instance is
     * current, so it must be assigned before that query runs.
     */
    BrandModelAdapter adapter;
    CarPeriodAndMileageAdapter mCarPeriodAndMileageAdapter;
    /**
     * Holds only what was picked in this session plus the plate. It is sent as the update body
     * and, after success, copied entry by entry into preferences.
     */
    HashMap<String, String> carInfoMap;
    /**
     * Created once and reused, so the period/mileage window keeps its last state between openings,
     * unlike the brand window which is rebuilt each time.
     */
    private PopupWindow mPopupWindow;
    private SharedPreferencesUtils mSpUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.car_info;
    }

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException; after a successful
     * save the caller gets RESULT_OK under this requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent intent = new Intent(context, CarInfoActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The picker style is set on the getInstance() object, so onDestroy puts it back to circle
        // to keep the setting from outlasting this screen.
        super.onCreate(savedInstanceState);
        // 裁剪框设为矩形
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 恢复圆形裁剪框
        ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts empty, so a field the user never touches is left out of the request and out of
        // the later preference write.
        carInfoMap = new HashMap<>(16);
        initCarData();
    }

    /**
     * 初始化车辆相关数据
     */
    private void initCarData() {
        // Same "user" file that updateCarInfo writes to, so saved values appear the next time the
        // screen opens.
        mSpUtils = SharedPreferencesUtils.getInstance(this, "user");

        // Absent keys read as "", so with nothing stored each combined text view shows just "-".
        Utils.INSTANCE.loadRoundRectangleImage(this, (String) mSpUtils.getData(CAR_IMAGE, ""), mIvCarPhoto);
        mTvCarBrandMode.setText(String.format("%s-%s", mSpUtils.getData(CAR_BRAND, ""), mSpUtils.getData(CAR_MODEL, "")));
        mEtCarLicense.setText((CharSequence) mSpUtils.getData(CAR_LICENSE, ""));
        mTvCarPeriodAndMileage.setText(String.format("%s-%s", mSpUtils.getData(CAR_YEAR, ""), mSpUtils.getData(CAR_MILEAGE, "")));
    }

    /**
     * 获取所有车品牌
     */
    private void queryCarBrandModels() {
        // The result is handed to adapter, so this is only called after showCarModelPopupWindow
        // has built a new adapter.
        RetrofitHelper.Companion.getInstance().getService().queryCarBrands(0, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<RentCarBean>>(this) {

                    @Override
                    protected void resultSuccess(ListBean<RentCarBean> data) {
                        adapter.initBrands(data.getContent());
                    }
                });
    }

    @OnClick({R.id.ll_car_photo, R.id.ll_car_model, R.id.ll_car_property, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_photo:
                gotoImagePicker();
                break;
            case R.id.ll_car_model:
                showCarModelPopupWindow();
                break;
            case R.id.ll_car_property:
                showCarPeriodAndMileagePopupWindow();
                break;
            case R.id.btn_finish:
                // The plate is read only here, so it is always sent, even as an empty string,
                // while other keys depend on earlier picks.
                carInfoMap.put(CAR_LICENSE, mEtCarLicense.getText().toString().trim());
                updateCarInfo();
                break;
            default:
        }
    }

    /**
     * 弹出车型选择popupWindow
     */
    private void showCarModelPopupWindow() {
        Utils.INSTANCE.hideKeyBoard(this, mTvTitle);
        // Dims the screen while the window is up; the dismiss listener below sets alpha back to 1.
        this.backgroundAlpha(0.7f);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_car_model, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, Utils.INSTANCE.dip2px(this, 500));
        window.setOnDismissListener(() -> backgroundAlpha(1f));
        TextView tvYear = view.findViewById(R.id.tv_year);
        TextView tvMonth = view.findViewById(R.id.tv_month);
        View viewYear = view.findViewById(R.id.view_year);
        View viewMonth = view.findViewById(R.id.view_month);
        RecyclerView rvDate = view.findViewById(R.id.rv_date);
        // The callback first resets both tabs to grey with no underline, then highlights whichever
        // level comes next.
        adapter = new BrandModelAdapter(this, (flag, name, brandId) -> {
            tvYear.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewYear.setVisibility(View.GONE);
            tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewMonth.setVisibility(View.GONE);
            // BRAND is taken as a brand tap; any other flag is taken as a model tap.
            if (BrandModelAdapter.BRAND == flag) {
                tvYear.setText(name);

                tvMonth.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                viewMonth.setVisibility(View.VISIBLE);
                // Models are fetched by brand name, and the list replaces the brand list in the
                // same adapter.
                RetrofitHelper.Companion.getInstance().getService().queryCarModelsByBrand(name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<RentCarBean>>(this) {
                            @Override
                            protected void resultSuccess(List<RentCarBean> data) {
                                adapter.initModels(data);
                            }
                        });

                // Tapping the brand tab lets the user pick a different brand. The tab clears its
                // own listener so it acts once per brand pick, resets both tab labels, and replays
                // the brand flag.
                tvYear.setOnClickListener(v -> {
                    tvYear.setOnClickListener(null);
                    tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewMonth.setVisibility(View.GONE);

                    tvYear.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                    viewYear.setVisibility(View.VISIBLE);
                    tvYear.setText(R.string.brand);
                    tvMonth.setText(R.string.model);
                    // Replays the same flag so the adapter can switch back to the brand list.
                    adapter.onClick(flag);
                });
            } else {
                tvMonth.setText(name);
                carInfoMap.put(CAR_MODEL, name);
                // The brand id arrives with the model tap, so brand, model and id are stored
                // together only once a model is chosen.
                carInfoMap.put(CAR_BRAND, tvYear.getText().toString());
                carInfoMap.put(CAR_BRAND_ID, brandId);
                // Dismissing before updating the main text also fires the dismiss listener, which
                // restores the background alpha.
                window.dismiss();
                mTvCarBrandMode.setText(String.format("%s-%s", tvYear.getText(), tvMonth.getText()));
            }
        });
        // Called after adapter is assigned, because the query's success handler dereferences
        // adapter.
        queryCarBrandModels();
        rvDate.setAdapter(adapter);
        window.setAnimationStyle(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        window.showAtLocation(mTvCarBrandMode, Gravity.BOTTOM, 0, 0);
        // The close icon dismisses the window, which restores the alpha through the same listener.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> window.dismiss());
    }

    /**
     * 弹出车辆车龄和里程选择popupWindow
     */
    private void showCarPeriodAndMileagePopupWindow() {
        Utils.INSTANCE.hideKeyBoard(this, mTvTitle);
        this.backgroundAlpha(0.7f);
        // The first call builds the window; later calls only show it again with its previous tab
        // and list state.
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        mPopupWindow.showAtLocation(mTvCarBrandMode, Gravity.BOTTOM, 0, 0);
    }

    private void initPopupWindow() {
        View view = View.inflate(this, R.layout.popup_window_car_period_and_mileage, null);
        // The final true makes the window focusable, matching setFocusable(true) on the brand
        // window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, Utils.INSTANCE.dip2px(this, 500), true);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        TextView tvYear = view.findViewById(R.id.tv_year);
        TextView tvMonth = view.findViewById(R.id.tv_month);
        View viewYear = view.findViewById(R.id.view_year);
        View viewMonth = view.findViewById(R.id.view_month);
        RecyclerView rvDate = view.findViewById(R.id.rv_period_and_mileage);
        mCarPeriodAndMileageAdapter = new CarPeriodAndMileageAdapter(this, (flag, name) -> {
            tvYear.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewYear.setVisibility(View.GONE);
            tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewMonth.setVisibility(View.GONE);
            // Same two-level flow as the brand window: PERIOD stores the period and switches
            // to mileage.
            if (CarPeriodAndMileageAdapter.PERIOD == flag) {
                tvYear.setText(name);
                tvMonth.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                viewMonth.setVisibility(View.VISIBLE);
                // Unlike the brand, the period is stored on the first tap, so picking a period and
                // then closing still sends CAR_YEAR with the next finish.
                carInfoMap.put(CAR_YEAR, name);
                tvYear.setOnClickListener(v -> {
                    tvYear.setOnClickListener(null);
                    tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewMonth.setVisibility(View.GONE);

                    tvYear.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                    viewYear.setVisibility(View.VISIBLE);
                    tvYear.setText(R.string.period);
                    tvMonth.setText(R.string.mileage);
                    mCarPeriodAndMileageAdapter.onClick(flag);
                });
            } else {
                tvMonth.setText(name);
                carInfoMap.put(CAR_MILEAGE, name);
                mPopupWindow.dismiss();
                // Shows e.g. "3年-5万公里" from the two tab texts, which now hold the chosen period
                // and mileage.
                mTvCarPeriodAndMileage.setText(String.format("%s-%s", tvYear.getText(), tvMonth.getText()));
            }
        });
        rvDate.setAdapter(mCarPeriodAndMileageAdapter);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mPopupWindow.dismiss());
    }

    /**
     * 修改车辆信息
     */
    private void updateCarInfo() {
        // The map is sent as is: for example, after only a plate edit it holds just CAR_LICENSE.
        RetrofitHelper.Companion.getInstance().getService().updateCarInfo(carInfoMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>(this) {

                    @Override
                    protected void resultSuccess(Void data) {
                        toast(R.string.update_car_info_success);
                        // Preferences are written only after the server accepts the change, so the
                        // values this screen reloads match what was saved.
                        for (Map.Entry<String, String> entry : carInfoMap.entrySet()) {
                            mSpUtils.putData(entry.getKey(), entry.getValue());
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results that carry data; only the first selected image is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == Constants.IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Previews the local file straight away with 10px corners at 80×60dp, before and
            // regardless of whether the upload succeeds.
            Glide.with(this)
                    .load(images.get(0).path)
                    .transform(new RoundedCorners(10))
                    .override(Utils.INSTANCE.dip2px(this, 80), Utils.INSTANCE.dip2px(this, 60))
                    .error(R.drawable.car_default)
                    .placeholder(R.drawable.car_default)
                    .into(mIvCarPhoto);
            // CAR_IMAGE is added only when this upload succeeds, so pressing finish before then
            // sends no image address.
            uploadFile(images.get(0).path);
        }
    }

    /**
     * Each path becomes a "files" part with its own file name, and one "fileType" field is added
     * after all the files.
     */
    private void uploadFile(String... paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String path : paths) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), requestFile);
        }
        builder.addFormDataPart("fileType", "3");
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        RetrofitHelper.Companion.getInstance().getService().uploadFile(multipartBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    protected void resultSuccess(List<String> data) {
                        // Only the first returned address is kept, matching the single path passed
                        // from onActivityResult.
                        carInfoMap.put(CAR_IMAGE, data.get(0));
                    }
                });

    }
}
