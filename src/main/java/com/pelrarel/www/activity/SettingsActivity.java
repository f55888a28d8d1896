/*
 * Settings screen that turns taps on its rows into navigation. One onViewClicked handler receives
 * every listed id and switches on view.getId(). Depending on the id it opens the profile,
 * password, address, car info or about screens, opens the agreement screen for terms or privacy,
 * or logs out. The layout and title come from the two overrides the base activity reads.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.plus.AgreementActivity;

public class SettingsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.settings;
    }

    @OnClick({R.id.rl_profile,
            R.id.rl_account_and_security,
            R.id.rl_address,
            R.id.rl_car_info,
            R.id.btn_log_out,
            R.id.rl_about_us,
            R.id.rl_terms_of_service,
            R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        // The switch has no default case, so an id listed in @OnClick but missing here is ignored;
        // a new row needs both entries.
        switch (view.getId()) {
            case R.id.rl_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.rl_account_and_security:
                startActivity(new Intent(this, SetLoginPwdActivity.class));
                break;
            case R.id.rl_address:
                ShippingAddressActivity.actionStart(this);
                break;
            case R.id.rl_car_info:
                startActivity(new Intent(this, CarInfoActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_log_out:
                logout();
                break;
            case R.id.rl_terms_of_service:
                // Terms and privacy share one agreement screen and differ only in the integer
                // passed, 0 here and 2 below.
                AgreementActivity.Companion.actionStart(mContext, 0);
                break;
            case R.id.rl_privacy_policy:
                AgreementActivity.Companion.actionStart(mContext, 2);
                break;
        }
    }
}
