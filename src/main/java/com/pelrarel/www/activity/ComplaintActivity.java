/*
 * Collects a complaint text with a live character counter and up to three pictures, then submits
 * them. A click on an image slot opens ImagePicker's grid with that slot's request code;
 * onActivityResult shows the first picked image as a round thumbnail, stores its path in images
 * and reveals the next slot. Commit uploads the stored paths as one multipart request, joins the
 * returned strings with ';' and sends them with the user id and trimmed text, then toasts and
 * closes. initView turns ImagePicker's cropping off and onDestroy turns it back on, since the
 * picker is a shared singleton.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.et_complaint)
    EditText mEtComplaint;
    @BindView(R.id.tv_complaint_num)
    TextView mTvComplaintNum;
    @BindView(R.id.iv_complaint_one)
    ImageView mIvComplaintOne;
    @BindView(R.id.iv_complaint_two)
    ImageView mIvComplaintTwo;
    @BindView(R.id.iv_complaint_three)
    ImageView mIvComplaintThree;
    @BindView(R.id.tv_image_num)
    TextView mTvImageNum;

    /**
     * Request codes for the three slots; each value equals the index of that slot's path in
     * images.
     */
    private static final int IMAGE_PICKER = 0;
    private static final int IMAGE_PICKER_TWO = 1;
    private static final int IMAGE_PICKER_THREE = 2;

    /**
     * Local paths of the picked images in slot order. They become the upload parts in the same
     * order.
     */
    private List<String> images;

    @Override
    protected int getTitleTextId() {
        return R.string.complaint;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores cropping on the shared picker instance for other screens that use it.
        ImagePicker.getInstance().setCrop(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before any picture result can arrive, since onActivityResult writes into it.
        images = new ArrayList<>();
        //选择图片时不裁剪
        ImagePicker.getInstance().setCrop(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mEtComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, e.g. 42 characters give "42/300".
                mTvComplaintNum.setText(String.format(Locale.CHINA, "%d/300", s.length()));
            }
        });
    }

    /**
     * One handler for all four views, told apart by view id.
     */
    @OnClick({R.id.iv_complaint_one, R.id.iv_complaint_two, R.id.iv_complaint_three, R.id.btn_commit_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_complaint_one:
                choosePic(IMAGE_PICKER);
                break;
            case R.id.iv_complaint_two:
                choosePic(IMAGE_PICKER_TWO);
                break;
            case R.id.iv_complaint_three:
                choosePic(IMAGE_PICKER_THREE);
                break;
            case R.id.btn_commit_feedback:
                addComplaintAndSuggestion();
                break;
        }
    }

    /**
     * The request code comes back in onActivityResult and picks the slot to fill.
     */
    private void choosePic(int requestCode) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each path becomes a "files" part named after its file, plus a "fileType" field of "2"; with
     * no paths only that field is sent.
     */
    private void uploadFile(String... paths) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        for (String path : paths) {
            File file = new File(path);
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestBody.addFormDataPart("files", file.getName(), image);
        }
        requestBody.addFormDataPart("fileType", "2");
        requestBody.setType(MultipartBody.FORM);
        // The upload runs through RxUtil's scheduler helper with this activity and a progress
        // message.
        RetrofitHelper.Companion.getInstance().getService().uploadFile(requestBody.build())
                .compose(RxUtil.rxSchedulerHelper(this, "上传图片中..."))
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    protected void resultSuccess(List<String> data) {
                        // Joins the returned strings with ';', e.g. ["u1","u2"] gives "u1;u2" and
                        // an empty list gives "".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < data.size(); i++) {
                            stringBuilder.append(data.get(i));
                            if (i < data.size() - 1) {
                                stringBuilder.append(";");
                            }
                        }
                        // Read when the upload returns, not when commit was tapped, so edits made
                        // meanwhile are sent.
                        String complaint = mEtComplaint.getText().toString().trim();
                        // Nested in the upload's resultSuccess so the complaint carries the
                        // strings the upload returned.
                        RetrofitHelper.Companion.getInstance().getService().addComplaintAndSuggestion(ChargingApplication.getInstance().getUid(), complaint, stringBuilder.toString())
                                .compose(RxUtil.rxSchedulerHelper(ComplaintActivity.this, "提交反馈中..."))
                                .subscribe(new BaseObserver<Void>(ComplaintActivity.this) {
                                    @Override
                                    protected void resultSuccess(Void data) {
                                        ComplaintActivity.this.toast(R.string.complaint_success);
                                        ComplaintActivity.this.finish();
                                    }
                                });
                    }
                });
    }

    private void addComplaintAndSuggestion() {
        // Always goes through the upload, also with no pictures picked.
        uploadFile(images.toArray(new String[0]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // The local list shadows the field, which is reached as this.images; only the
                // first picked item is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A 60dp round thumbnail, with default_avatar shown while loading and on error.
                Glide.with(this)
                        .load(images.get(0).path)
                        .circleCrop()
                        .override(com.lzy.imagepicker.util.Utils.dp2px(this, 60), com.lzy.imagepicker.util.Utils.dp2px(this, 60))
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .into(mIvComplaintOne);
                mIvComplaintTwo.setVisibility(View.VISIBLE);
                // A slot picked again replaces its picture.
                if (this.images.size() > 0) {
                    this.images.set(0, images.get(0).path);
                } else {
                    this.images.add(images.get(0).path);
                }
                // The counter shows the number of stored paths, e.g. two slots filled gives "2/3".
                mTvImageNum.setText(this.images.size() + "/3");
            } else if (data != null && requestCode == IMAGE_PICKER_TWO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(this)
                        .load(images.get(0).path)
                        .circleCrop()
                        .override(com.lzy.imagepicker.util.Utils.dp2px(this, 60), com.lzy.imagepicker.util.Utils.dp2px(this, 60))
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .into(mIvComplaintTwo);
                mIvComplaintThree.setVisibility(View.VISIBLE);
                if (this.images.size() > 1) {
                    this.images.set(1, images.get(0).path);
                } else {
                    this.images.add(images.get(0).path);
                }
                mTvImageNum.setText(this.images.size() + "/3");
            } else if (data != null && requestCode == IMAGE_PICKER_THREE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(this)
                        .load(images.get(0).path)
                        .circleCrop()
                        .override(com.lzy.imagepicker.util.Utils.dp2px(this, 60), com.lzy.imagepicker.util.Utils.dp2px(this, 60))
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .into(mIvComplaintThree);
                if (this.images.size() > 2) {
                    this.images.set(2, images.get(0).path);
                } else {
                    this.images.add(images.get(0).path);
                }
                mTvImageNum.setText(this.images.size() + "/3");
            } else {
                // Reached when the result carries no data or the request code matches no slot.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
