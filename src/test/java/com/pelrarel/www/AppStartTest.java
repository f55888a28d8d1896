/*
 * Drives the app through its launcher path and checks the start screen. Each test builds
 * SplashActivity and then the activity it asks to start, and then acts on the first-use dialog
 * that Robolectric recorded last. Agreeing closes that dialog and sets the application's
 * not-first-use flag, and that flag keeps a second launch from showing the dialog again. Server
 * data arrives asynchronously, so the checks on its lists poll through waitUntil.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.plus.AgreementActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: SplashActivity, the launcher, opens MainActivity; the first-use dialog; the four tabs; the home tab
 * filled from the server. README's start command runs this class; it saves target/start.png and prints the texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestCase {

    @Test
    public void startsOnTheHomeTabFilledFromTheServer() throws IOException {
        MainActivity main = launchApp();
        Dialog firstUse = ShadowDialog.getLatestDialog();
        assertTrue(firstUse.isShowing());
        firstUse.findViewById(R.id.tv_agree).performClick();
        assertFalse(firstUse.isShowing());
        assertTrue(ChargingApplication.getInstance().isNotFirstUse());

        RecyclerView news = main.findViewById(R.id.rv_news);
        // waitUntil idles the main looper every 20 ms for up to 15 s, so these counts of 2 news
        // items and 1 ad have to match the shipped stub data or the test times out.
        waitUntil("news from the server", () -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
        RecyclerView ads = main.findViewById(R.id.rv_ads);
        waitUntil("ads from the server", () -> ads.getAdapter() != null && ads.getAdapter().getItemCount() == 1);

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the 360 by 640 dp
        // qualifiers at xhdpi.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Texts on the screen: " + texts(screen));
        assertTrue(texts(screen).contains("冬季充电小贴士"));
    }

    @Test
    public void firstUseDialogLinksOpenTheTextsAndIsNotShownAgain() {
        launchApp();
        Dialog firstUse = ShadowDialog.getLatestDialog();
        firstUse.findViewById(R.id.tv_zhichong_privacy_policy).performClick();
        // next() both builds this page and takes its intent off the started list, so the
        // startedIntent() below sees only the protocol link's start.
        assertEquals(2, next().getIntent().getIntExtra("type", -1));
        firstUse.findViewById(R.id.tv_zhichong_protocol).performClick();
        assertEquals(AgreementActivity.class.getName(), startedIntent().getComponent().getClassName());
        firstUse.findViewById(R.id.tv_agree).performClick();

        // Resetting clears the recorded dialog, so null after the relaunch means no first-use
        // dialog was created.
        ShadowDialog.reset();
        launchApp();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachTabOpensOnATap() {
        MainActivity main = launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.view_pager);
        int[] tabs = {R.id.ll_find, R.id.ll_plus, R.id.ll_mime, R.id.ll_home};
        // pages[i] is the pager index expected after tapping tabs[i]; home comes last, so it is
        // tapped while another page is showing.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }
}
