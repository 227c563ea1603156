/*
 * Drives the main activity the way a user would: it taps grid cells, clicks the share and
 * other-apps buttons and presses back. It then checks the message text, the VideoView's URI, the
 * red mark on the playing title, the intents started and the exit dialog. Each test starts from an
 * activity that launch() sets up fresh. The helpers map an adapter position to its visible child,
 * hand the activity's prepared listener a new MediaPlayer, and read the private interstitial by
 * reflection. Ad timing comes from the InterstitialAd stub, which loads on the main looper's next
 * turn.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
    /**
     * The mark colour of the playing title; every other title is white.
     */
    private static final int RED = Color.parseColor("#B40404");
    /**
     * Raw tracks in grid order: index k is the title at position k+1, so tapping 3 gives gethuk at
     * index 2.
     */
    private static final int[] TRACKS = { R.raw.bengawansolo, R.raw.lirilir, R.raw.gethuk, R.raw.rujakulek,
            R.raw.jamuran, R.raw.andeandelumut, R.raw.suweoraajamu, R.raw.walangkekek, R.raw.padhangmbulan,
            R.raw.yeningtawang, R.raw.cublakcublaksuweng };

    private MainActivity_Saxindo4 activity;
    private GridView grid;
    private VideoView video;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity_Saxindo4.class);
        grid = activity.findViewById(R.id.gridView1);
        video = activity.findViewById(R.id.video_view1);
    }

    @Test
    public void startShowsTitlesAndLoadsFirstTrack() {
        assertEquals("Music : Bengawan Solo", message());
        // Twelve children means every cell is laid out at once, so child index equals position
        // before any scroll.
        assertEquals(12, grid.getChildCount());
        assertEquals("Play All", cell(0).getText().toString());
        for (int i = 1; i <= 11; i++) {
            assertEquals("Music " + i, cell(i).getText().toString());
        }
        assertEquals(uri(R.raw.bengawansolo), shadowOf(video).getVideoURIString());
    }

    @Test
    public void tapPlaysOneTitleLoopingAndMovesTheRedMark() {
        tap(3);
        assertEquals(uri(R.raw.gethuk), shadowOf(video).getVideoURIString());
        assertEquals("Music : Gethuk", message());
        // The VideoView shadow never prepares media itself, so looping and playback only start
        // once prepare() fires the listener.
        MediaPlayer player = prepare();
        assertTrue(player.isLooping());
        assertTrue(video.isPlaying());
        assertEquals(RED, cell(3).getCurrentTextColor());

        tap(11);
        assertEquals(Color.WHITE, cell(3).getCurrentTextColor());
        assertEquals(RED, cell(11).getCurrentTextColor());
        // Tapping the marked title again keeps it red instead of toggling the mark off.
        tap(11);
        assertEquals(RED, cell(11).getCurrentTextColor());
    }

    @Test
    public void tapInScrolledGridMarksOnlyTheTappedTitle() {
        // Shrinks the grid to one row so the other rows scroll off and their views get recycled;
        // cell() must then offset by the first visible position.
        int row = cell(0).getHeight();
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getTop() + row);
        scrollRows(3, row);
        tap(11);
        scrollRows(-3, row);
        tap(2);
        // A recycled view could still carry the red mark from title 11, so every shown child is
        // checked, not just Music 2.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView shown = (TextView) grid.getChildAt(i);
            boolean tapped = shown.getText().toString().equals("Music 2");
            assertEquals(tapped ? RED : Color.WHITE, shown.getCurrentTextColor());
        }
    }

    @Test
    public void playAllChainsEveryTitleAndWrapsAround() {
        tap(3);
        // Play All restarts from the first track even though title 3 was playing: the first
        // completion lands on index 1, Lir ilir.
        tap(0);
        for (int i = 1; i <= 11; i++) {
            MediaPlayer player = prepare();
            assertFalse(player.isLooping());
            // Each completion loads the next track. After the eleventh, 11 % 11 wraps back to
            // index 0, Bengawan Solo.
            shadowOf(player).invokeCompletionListener();
            assertEquals(uri(TRACKS[i % 11]), shadowOf(video).getVideoURIString());
            if (i == 1) {
                assertEquals("Music : Lir ilir", message());
            }
        }
        assertEquals("Music : Bengawan Solo", message());
    }

    @Test
    public void gridTapShowsInterstitialAndAsksForAnotherWithoutExitQuestion() throws Exception {
        assertTrue(interstitial().isLoaded());
        tap(5);
        assertFalse(interstitial().isLoaded());
        // The new load only lands on the next looper turn, so isLoaded turns true again only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial().isLoaded());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareButtonSendsStoreLinkThroughChooser() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share MUSIC 1", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.almenia.music1",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsButtonOpensMakersSearch() {
        activity.findViewById(R.id.other_apps).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=almenia", view.getDataString());
    }

    @Test
    public void bannersFollowPauseResumeAndDestroy() {
        // Passes as long as no lifecycle call throws; there are no assertions, since the stub
        // banners do nothing.
        Robolectric.buildActivity(MainActivity_Saxindo4.class).setup().pause().resume().pause().stop().destroy();
    }

    @Test
    public void pixelsFromDpsTruncate() {
        // xhdpi has density 2.0, so 18 dp × 2 = 36 px.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(36, MainActivity_Saxindo4.getPixelsFromDPs(Robolectric.setupActivity(MainActivity_Saxindo4.class), 18));
        // hdpi has density 1.5, so 15 × 1.5 = 22.5; the expected 22 shows the fraction is cut off,
        // not rounded.
        RuntimeEnvironment.setQualifiers("hdpi");
        assertEquals(22, MainActivity_Saxindo4.getPixelsFromDPs(Robolectric.setupActivity(MainActivity_Saxindo4.class), 15));
    }

    @Test
    public void backAfterInterstitialAsksAndOnlyYesExits() throws Exception {
        // With an ad loaded, back shows the interstitial first, and its close brings up the exit
        // question.
        back(activity);
        assertFalse(interstitial().isLoaded());
        AlertDialog dialog = exitDialog();
        assertFalse(activity.isFinishing());
        answer(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        back(activity);
        answer(exitDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutLoadedAdAsksAtOnce() {
        // Only create() runs here, so the load posted during it is still pending and back has no
        // ad to show.
        MainActivity_Saxindo4 fresh = Robolectric.buildActivity(MainActivity_Saxindo4.class).create().get();
        back(fresh);
        exitDialog();
        assertFalse(fresh.isFinishing());
    }

    private static void back(MainActivity_Saxindo4 target) {
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static AlertDialog exitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        assertEquals("MUSIC 1", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so that anything the button's handler posted has run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaPlayer prepare() {
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        return player;
    }

    private InterstitialAd interstitial() throws Exception {
        // The field is looked up by name, so renaming it in the activity makes this throw
        // NoSuchFieldException.
        java.lang.reflect.Field field = MainActivity_Saxindo4.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    private void scrollRows(int rows, int row) {
        for (int i = 0; i < Math.abs(rows); i++) {
            // scrollListBy moves by pixels, so each call moves exactly one row's height.
            grid.scrollListBy(Integer.signum(rows) * row);
        }
    }

    private void tap(int position) {
        grid.performItemClick(cell(position), position, position);
    }

    private TextView cell(int position) {
        // Children are indexed from the first visible position. An off-screen position gives an
        // index out of range, for which getChildAt returns null.
        return (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
    }

    private String uri(int raw) {
        // The raw-resource URI form that the activity hands to the VideoView.
        return "android.resource://com.almenia.saxindo4/" + raw;
    }
}
