/*
 * Robolectric tests of the wallet: each test logs in, opens the mine tab, taps the balance and
 * waits for the statement before checking the balance screen, the top-up screen or the withdraw
 * screen. The account starts at 200.00 with two statement rows, and each money move is checked on
 * the balance screen and again on the mine tab kept in main. The Alipay answer is switched to paid
 * by setting the static PayTask.testPaidForTests around one click. It is cleared in finally so the
 * flag cannot carry into other tests.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelrarel.www.activity.BalanceActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.balance.TopUpActivity;
import com.pelrarel.www.balance.WithdrawActivity;
import com.pelrarel.www.utils.SharedPreferencesUtils;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The wallet: balance and statement, top up, withdraw. */
public class WalletJobsTest extends AppTestCase {
    /**
     * Statement type colours as the tests expect them: blue for the credit row (+233.60 top up),
     * red for debits (the -33.60 payment, a withdraw).
     */
    private static final int BLUE = Color.parseColor("#7edcff"), RED = Color.parseColor("#f17a7a");
    /**
     * Set by openBalance; tests read its tv_balance after a money move to check that the mine tab
     * shows the new balance too.
     */
    private MainActivity main;

    /** Logs in, opens the mine tab and taps the balance; returns the balance screen once its statement is in. */
    private Activity openBalance() {
        main = login();
        click(main, R.id.ll_mime);
        click(main, R.id.tv_balance);
        return statementLoaded(next());
    }

    private static Activity statementLoaded(Activity balance) {
        RecyclerView list = balance.findViewById(R.id.recycler_view);
        // An empty statement also ends the wait, through the no-data view, so a user with no rows
        // does not hang here.
        waitUntil("the statement", () -> list.getAdapter().getItemCount() > 0 || balance.findViewById(R.id.tv_no_data).isShown());
        // The adapter count can be above zero before rows are attached, and row() reads attached
        // children, so the wait is followed by idle().
        idle();
        return balance;
    }

    /** The texts of one statement row, and the colour of its type. */
    private static List<String> row(Activity balance, int i, int color) {
        // getChildAt counts attached children, not adapter positions; that matches here because
        // the short statement fits on screen, with index 0 the newest row.
        View row = ((RecyclerView) balance.findViewById(R.id.recycler_view)).getChildAt(i);
        assertEquals(color, ((TextView) row.findViewById(R.id.tv_type)).getCurrentTextColor());
        return texts(row);
    }

    /** The type and amount of the newest statement row. */
    private static List<String> typeAndAmount(Activity balance, int color) {
        List<String> row = row(balance, 0, color);
        // Row texts run type, time, order number, amount, so indices 0 and 3 give, for example,
        // "支付-余额" and "-33.60".
        return Arrays.asList(row.get(0), row.get(3));
    }

    /** Lets the pay thread answer after the server's order has come back. */
    private static void settle() {
        // The latest dialog is taken to be the one shown while the order is fetched; once it
        // hides, the order is back.
        waitUntil("the order", () -> !ShadowDialog.getLatestDialog().isShowing());
        try {
            // Nothing observable marks the pay thread's answer, so a fixed 500 ms gives it time
            // before idle() runs what it left for the main thread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of going on before the answer.
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void balanceShowsTheStatementFromTheServerAndLeadsToTopUpAndWithdraw() {
        Activity balance = openBalance();
        assertTrue(balance instanceof BalanceActivity);
        // 200.00 is the sum of the two rows: 233.60 topped up minus 33.60 paid.
        assertEquals("200.00", text(balance, R.id.tv_balance));
        assertEquals(2, ((RecyclerView) balance.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("支付-余额", "2025-11-20 01:53:20", "F202511200002", "-33.60"), row(balance, 0, RED));
        assertEquals(Arrays.asList("充值-支付宝", "2025-11-19 10:00:00", "F202511190001", "+233.60"), row(balance, 1, BLUE));

        click(balance, R.id.btn_top_up);
        assertTrue(next() instanceof TopUpActivity);
        click(balance, R.id.btn_withdraw);
        Activity withdraw = next();
        assertTrue(withdraw instanceof WithdrawActivity);
        assertEquals("余额 200.00", text(withdraw, R.id.tv_balance_value));
    }

    @Test
    public void paidAlipayTopUpShowsTheSuccessDialogAndTheGrownBalance() {
        Activity balance = openBalance();
        click(balance, R.id.btn_top_up);
        Activity topUp = next();
        type(topUp, R.id.et_top_up_money_value, "50");
        // Static flag, set only for this click; the finally below clears it even when the wait
        // fails.
        PayTask.testPaidForTests = true;
        try {
            click(topUp, R.id.btn_top_up);
            waitUntil("the paid dialog", () -> dialogTexts().contains("支付宝充值"));
        } finally {
            PayTask.testPaidForTests = false;
        }
        Dialog paid = ShadowDialog.getLatestDialog();
        assertTrue(texts(paid.getWindow().getDecorView()).containsAll(Arrays.asList("订单支付成功", "查看余额")));
        // button1 is the dialog's positive button ("查看余额"), which opens the balance screen again.
        paid.findViewById(android.R.id.button1).performClick();
        Activity after = statementLoaded(next());
        // 200.00 plus the 50 topped up.
        assertEquals("250.00", text(after, R.id.tv_balance));
        assertEquals("250.00", text(main, R.id.tv_balance));
    }

    @Test
    public void topUpAmountKeepsTwoDecimalsNeedsMoreThanZeroAndUnpaidCreditsNothing() throws IOException {
        Activity balance = openBalance();
        click(balance, R.id.btn_top_up);
        Activity topUp = next();
        View button = topUp.findViewById(R.id.btn_top_up);
        assertFalse(button.isClickable());
        type(topUp, R.id.et_top_up_money_value, "12.345");
        // Extra decimals are cut, not rounded: 12.345 keeps 12.34, where rounding would give
        // 12.35.
        assertEquals("12.34", text(topUp, R.id.et_top_up_money_value));
        assertTrue(button.isClickable());
        type(topUp, R.id.et_top_up_money_value, ".5");
        // A leading dot gets a zero in front.
        assertEquals("0.5", text(topUp, R.id.et_top_up_money_value));
        type(topUp, R.id.et_top_up_money_value, "0");
        assertFalse(button.isClickable());

        type(topUp, R.id.et_top_up_money_value, "30");
        offline();
        click(topUp, R.id.btn_top_up);
        // With the network off, the click ends in a failure toast and no order.
        waitForToast("连接失败，请重试");
        online();
        click(topUp, R.id.btn_top_up);
        // The unpaid Alipay answer leaves no dialog open and, as checked below, the balance
        // unchanged.
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(topUp, R.id.ll_wechat_pay);
        click(topUp, R.id.btn_top_up);
        settle();
        // A WeChat top-up only stores the 30 under wx_top_up_money in the "user" preferences; the
        // balance stays 200.00 below.
        assertEquals(30f, SharedPreferencesUtils.getInstance(topUp, "user").getData("wx_top_up_money", 0f));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("200.00", text(main, R.id.tv_balance));
    }

    @Test
    public void withdrawMovesTheMoneyOnTheServerWhichRefusesMoreThanIsLeft() {
        Activity balance = openBalance();
        click(balance, R.id.btn_withdraw);
        Activity withdraw = next();
        type(withdraw, R.id.et_withdraw_money_value, "150");
        click(withdraw, R.id.btn_withdraw);
        Activity after = statementLoaded(nextWhenStarted());
        assertTrue(ShadowToast.showedToast("提现申请已提交"));
        // 200.00 minus 150 withdrawn.
        assertEquals("50.00", text(after, R.id.tv_balance));
        assertEquals(Arrays.asList("提现-余额", "-150.00"), typeAndAmount(after, RED));
        assertEquals("50.00", text(main, R.id.tv_balance));

        // the earlier withdraw screen still allows its old balance; the server refuses
        type(withdraw, R.id.et_withdraw_money_value, "100");
        click(withdraw, R.id.btn_withdraw);
        waitUntil("the refusal", () -> ShadowToast.showedToast("提现失败"));
        // Beside "提现失败", the server's reason is shown as a second toast.
        assertTrue(ShadowToast.showedToast("提现金额超过余额"));
    }

    @Test
    public void withdrawAllFillsTheBalanceAndMoreThanItIsRefusedOnTheField() {
        Activity balance = openBalance();
        click(balance, R.id.btn_withdraw);
        Activity withdraw = next();
        EditText amount = withdraw.findViewById(R.id.et_withdraw_money_value);
        View button = withdraw.findViewById(R.id.btn_withdraw);
        assertFalse(button.isClickable());
        click(withdraw, R.id.tv_all_withdraw);
        // "Withdraw all" writes the balance as a float string, one decimal, not the two-decimal
        // "200.00" shown on the balance screen.
        assertEquals("200.0", amount.getText().toString());
        assertTrue(button.isClickable());
        type(withdraw, R.id.et_withdraw_money_value, "200.01");
        // One cent above the 200.00 balance sets an error on the field and disables the button.
        assertEquals("提现金额不能超过余额", amount.getError().toString());
        assertFalse(button.isClickable());
        type(withdraw, R.id.et_withdraw_money_value, "0");
        assertFalse(button.isClickable());
    }
}
