/*
 * Lets the user answer yes or no by tapping one of two rows, marking the chosen row's icon as
 * selected and the other as not selected. On finish it returns the chosen text to the caller under
 * HAVE_PILE with RESULT_OK and closes.
 */
package com.pelrarel.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;

/**
 * 是否有桩行使界面
 *
 */

public class HavePileActivity extends BaseActivity {

    public static final String HAVE_PILE = "have_pile";

    @BindView(R.id.iv_yes)
    ImageView mIvYes;
    @BindView(R.id.iv_no)
    ImageView mIvNo;

    /**
     * Holds the localized yes or no string rather than a flag, so the caller receives display
     * text. It stays null until a row is tapped.
     */
    private String havePile;

    @Override
    protected int getTitleTextId() {
        return R.string.have_pile;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_pile;
    }

    @OnClick({R.id.rl_yes, R.id.rl_no, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yes:
                havePile = getString(R.string.yes);
                mIvYes.setImageResource(R.drawable.pay_type_selected);
                mIvNo.setImageResource(R.drawable.bill_not_selected);
                break;
            case R.id.rl_no:
                havePile = getString(R.string.no);
                mIvNo.setImageResource(R.drawable.pay_type_selected);
                mIvYes.setImageResource(R.drawable.bill_not_selected);
                break;
            case R.id.btn_finish:
                // If neither row was tapped, the extra carries null.
                setResult(Activity.RESULT_OK,new Intent().putExtra(HAVE_PILE,havePile));
                finish();
                break;
            default:
                break;
        }
    }
}
