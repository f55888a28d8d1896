/*
 * Gender picker that shows three options as icons and returns the chosen label to its caller.
 * initData reads the starting label from the "sex" extra and marks the matching icon. Each row tap
 * moves the mark through changeSex and updates sex. The finish button puts sex back in a "sex"
 * extra with RESULT_OK and closes the screen. mCurIvSex and mPreIvSex together track which icon is
 * marked, so only the previous one is cleared.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;

public class SexActivity extends BaseActivity {


    @BindView(R.id.iv_man)
    ImageView mIvMan;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    /**
     * mCurIvSex is the icon to mark next; mPreIvSex is the one currently marked, which changeSex
     * clears.
     */
    private ImageView mCurIvSex, mPreIvSex;
    private String sex;

    @Override
    protected void initData() {
        super.initData();
        // The extra may be null. Null, or any value that does not match the man or female strings,
        // selects "other", which finish then returns.
        sex = getIntent().getStringExtra("sex");
        if (getString(R.string.man).equals(sex)) {
            mCurIvSex = mIvMan;
        } else if (getString(R.string.female).equals(sex)) {
            mCurIvSex = mIvFemale;
        } else {
            mCurIvSex = mIvOther;
            sex = getString(R.string.other);
        }
        // Pointing both at the same icon makes the first changeSex clear and then re-mark that one
        // icon, leaving it selected.
        mPreIvSex = mCurIvSex;
        changeSex();
    }

    /**
     * Example: man is marked and female is tapped, so cur is female and pre is man. Man gets
     * bill_not_selected, female gets pay_type_selected, and pre becomes female. Tapping the marked
     * row again clears and re-marks the same icon.
     */
    private void changeSex() {
        mPreIvSex.setImageResource(R.drawable.bill_not_selected);
        mCurIvSex.setImageResource(R.drawable.pay_type_selected);
        mPreIvSex = mCurIvSex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.sex;
    }

    @OnClick({R.id.rl_man, R.id.rl_female, R.id.rl_other, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                mCurIvSex = mIvMan;
                changeSex();
                sex = getString(R.string.man);
                break;
            case R.id.rl_female:
                mCurIvSex = mIvFemale;
                changeSex();
                sex = getString(R.string.female);
                break;
            case R.id.rl_other:
                mCurIvSex = mIvOther;
                changeSex();
                sex = getString(R.string.other);
                break;
            case R.id.btn_finish:
                // The label returned is a resource string value, the same form that initData
                // matches against.
                setResult(RESULT_OK, new Intent().putExtra("sex", sex));
                finish();
                break;
        }
    }
}
