/*
 * Shows the user's profile from a local preferences store and opens an editor screen for each
 * field. Every change the user accepts goes to the server before it is saved locally. initData
 * fills the views from the "user" preferences. onViewClicked starts an editor with a request code,
 * and onActivityResult turns the returned extras into a parameter map for updateUserInfo. On
 * success, updateUserInfo writes each pair back to the preferences under the keys initData reads.
 * A picked avatar is uploaded first, and the returned address is then saved the same way under
 * AVATAR.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.BaseBean;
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

public class ProfileActivity extends BaseActivity {
  /**
   * Request codes for the editor screens; onActivityResult uses them to tell which field came
   * back.
   */
  public static final int USERNAME_CODE = 1;
  public static final int SEX_CODE = 2;
  public static final int BIRTH_CODE = 3;
  public static final int PHONE_CODE = 4;
  public static final int AREA_CODE = 5;

  /**
   * Most of these keys serve at once as preference keys, intent extra names and update parameter
   * names. AREA is only read as an extra.
   */
  public static final String USERNAME = "name";
  public static final String SEX = "sex";
  public static final String PROVINCE = "province";
  public static final String CITY = "city";
  public static final String COUNTRY = "country";
  public static final String BIRTH = "birth";
  public static final String PHONE = "phone";
  public static final String AREA = "area";
  public static final String AVATAR = "image";
  @BindView(R.id.tv_commodity_name)
  TextView mTvName;
  @BindView(R.id.tv_sex)
  TextView mTvSex;
  @BindView(R.id.tv_birth)
  TextView mTvBirth;
  @BindView(R.id.tv_phone_num)
  TextView mTvPhoneNum;
  @BindView(R.id.tv_area)
  TextView mTvArea;
  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;
  private SharedPreferencesUtils mSpUtils;
  private String avatarPath;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  protected int getTitleTextId() {
    return R.string.profile;
  }

  @Override
  protected void initData() {
    super.initData();
    mSpUtils = SharedPreferencesUtils.getInstance(this, "user");
    // Each value falls back to an empty string when nothing is stored. Sex defaults to "0", which
    // Dict turns into display text.
    Utils.INSTANCE.loadCircleImage(this, (String) mSpUtils.getData(AVATAR, ""), mIvAvatar);
    mTvName.setText((String) mSpUtils.getData(USERNAME, ""));
    mTvSex.setText(Dict.INSTANCE.getSexString((String) mSpUtils.getData(SEX, "0")));
    mTvBirth.setText((String) mSpUtils.getData(BIRTH, ""));
    mTvPhoneNum.setText((String) mSpUtils.getData(PHONE, ""));
    String province = (String) mSpUtils.getData(PROVINCE, "");
    String city = (String) mSpUtils.getData(CITY, "");
    String country = (String) mSpUtils.getData(COUNTRY, "");
    // Joins the three parts with no separator: province "A", city "B" and country "C" show as
    // "ABC".
    mTvArea.setText(String.format("%s%s%s", province, city, country));
  }

  @OnClick({R.id.rl_area, R.id.rl_birth, R.id.rl_name, R.id.rl_phone, R.id.rl_sex, R.id.rl_avatar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_area:
        startActivityForResult(new Intent(this, AreaActivity.class), AREA_CODE);
        break;
      case R.id.rl_avatar:
        gotoImagePicker();
        break;
      case R.id.rl_birth:
        // The birth and sex editors receive the value currently shown. The other editors get no
        // extras.
        startActivityForResult(new Intent(this, BirthActivity.class).putExtra(BIRTH, mTvBirth.getText().toString().trim()), BIRTH_CODE);
        break;
      case R.id.rl_name:
        startActivityForResult(new Intent(this, UsernameActivity.class), USERNAME_CODE);
        break;
      case R.id.rl_phone:
        startActivityForResult(new Intent(this, PhoneActivity.class), PHONE_CODE);
        break;
      case R.id.rl_sex:
        startActivityForResult(new Intent(this, SexActivity.class).putExtra(SEX, mTvSex.getText().toString().trim()), SEX_CODE);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    HashMap<String, String> params = new HashMap<>(16);
    // The text view is updated at once, before the server answers, while the preferences are
    // written only when the update succeeds.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case USERNAME_CODE:
          mTvName.setText(data.getStringExtra(USERNAME));
          params.clear();
          params.put(USERNAME, data.getStringExtra(USERNAME));
          break;
        case SEX_CODE:
          mTvSex.setText(data.getStringExtra(SEX));
          params.clear();
          // The screen shows the returned display text, but the server and the preferences get the
          // key from Dict.getSexKey. initData maps that key back with getSexString.
          params.put(SEX, Dict.INSTANCE.getSexKey(data.getStringExtra(SEX)));
          break;
        case PHONE_CODE:
          mTvPhoneNum.setText(data.getStringExtra(PHONE));
          params.clear();
          params.put(PHONE, data.getStringExtra(PHONE));
          break;
        case BIRTH_CODE:
          mTvBirth.setText(data.getStringExtra(BIRTH));
          params.clear();
          params.put(BIRTH, data.getStringExtra(BIRTH));
          break;
        case AREA_CODE:
          // The display uses the combined AREA extra, while the three parts are sent and stored
          // separately.
          mTvArea.setText(data.getStringExtra(AREA));
          params.clear();
          params.put(PROVINCE, data.getStringExtra(PROVINCE));
          params.put(CITY, data.getStringExtra(CITY));
          params.put(COUNTRY, data.getStringExtra(COUNTRY));
          break;
        default:
          break;
      }
      // Runs for any RESULT_OK request code, including the default branch, which leaves the map
      // empty.
      updateUserInfo(params);
    }

    // The image picker answers with its own result code instead of RESULT_OK, so it is handled
    // here. Only the first picked image is uploaded.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      //添加图片返回
      if (data != null && requestCode == Constants.IMAGE_PICKER) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        ImageItem resultItem = images.get(0);
        String path = resultItem.path;
        uploadFile(path);
      } else {
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Sends the changed fields. Only after the server accepts them does it copy each key and value
   * into the preferences, so the next initData shows them. On error the preferences keep the old
   * value even though the view shows the new one.
   */
  private void updateUserInfo(HashMap<String, String> map) {
    RetrofitHelper.Companion.getInstance().getService().updateUserInfo(map)
        .compose(RxUtil.rxSchedulerHelper(this, "修改中..."))
        .subscribe(new BaseObserver<Void>(this) {
          @Override
          protected void resultSuccess(Void data) {
            toast(R.string.update_success);
            //更新本地用户信息
            for (Map.Entry<String, String> entry : map.entrySet()) {
              mSpUtils.putData(entry.getKey(), entry.getValue());
            }
          }

          @Override
          public void resultError(BaseBean<Void> tBaseBean) {
            super.resultError(tBaseBean);
            toast(R.string.update_user_info_failure);
          }
        });
  }

  /**
   * Builds a form multipart body with one "files" part per path plus a "fileType" field of "1". It
   * uploads on an IO thread and handles the reply on the main thread.
   */
  private void uploadFile(String... paths) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    for (String path : paths) {
      //创建文件
      File file = new File(path);
      RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
      builder.addFormDataPart("files", file.getName(), requestBody);
    }
    //其他参数
    builder.addFormDataPart("fileType", "1");
    //Multipart
    builder.setType(MultipartBody.FORM);
    //构造MultipartBody
    MultipartBody parts = builder.build();
    //请求网络
    RetrofitHelper.Companion.getInstance().getService().uploadFile(parts)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<String>>(this) {

          @Override
          protected void resultSuccess(List<String> data) {
            toast(R.string.avatar_modify_success);
            // The first returned string becomes the new avatar address. It is shown at once and
            // then saved through updateUserInfo, so a failed update leaves the old address stored.
            avatarPath = data.get(0);
            Utils.INSTANCE.loadCircleImage(ProfileActivity.this,
                data.get(0), mIvAvatar);
            HashMap<String, String> params = new HashMap<>(16);
            params.put(AVATAR, avatarPath);
            updateUserInfo(params);
          }
        });
  }

  @Override
  public void onBackPressed() {
    Intent data = new Intent();
    setResult(RESULT_OK, data);
    super.onBackPressed();
  }
}
