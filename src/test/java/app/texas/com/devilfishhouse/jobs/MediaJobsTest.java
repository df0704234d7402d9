/*
 * Drives the new-house detail screen in Robolectric to check the voice guide and audio player, the
 * friend-circle material and the floor-plan media download against the test server. Every test
 * reaches the detail of the first new-house listing through `house`, as a guest or after logging
 * in. From there it opens a sub-screen with `opened`, or by clicking until an activity start is
 * recorded. Play and download counters are read from the server's tables through `times`, so each
 * test records a count before acting and compares it afterwards. The `@After` hook clears the VIP
 * flag that two of the tests switch on.
 */
package app.texas.com.devilfishhouse.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.GY.GYVoiceService;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.view.MainActivity;

import static app.texas.com.devilfishhouse.jobs.MineJobsTest.answer;
import static app.texas.com.devilfishhouse.jobs.MineJobsTest.row;
import static app.texas.com.devilfishhouse.jobs.MineJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23–J26: voice guide and player, friend-circle material, floor-plan media download (from the new-house detail). */
public class MediaJobsTest extends AppTestBase {

    /** The detail of 海韵花园 from the new-house tab, logged in as the given user (or not, for null). */
    private static SimpleBackActivity house(String phone) {
        agreed();
        MainActivity main = startApp();
        // A null phone skips login, so the same path gives the guest view; every login here uses
        // the same password.
        if (phone != null) login(phone, "123456");
        click(main, R.id.tab_study);
        // Row 0 of the list under that tab must be the 海韵花园 listing, which the wait below confirms
        // before the screen is returned.
        row(main, R.id.my_recycleView, 0).performClick();
        SimpleBackActivity house = next(main);
        await(() -> text(house).contains("海韵花园"));
        return house;
    }

    /** Clicks and opens the screen the click started once the server answered. */
    private static <T extends Activity> T opened(Activity from, int id) {
        click(from, id);
        // peekNextStartedActivity leaves the intent in place, so `next` can still take it once the
        // wait sees it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private static int times(String table, String id, String k) {
        // Takes the first server row whose id column matches and reads one integer column from it;
        // no match makes get(0) throw and fails the test.
        return rows(table, "id", id).get(0).get(k).getAsInt();
    }

    @org.junit.After
    public void vipBack() {
        // Only the user that the VIP tests switch on is reset here.
        server.setVip("13800000002", false);
    }

    @Test
    public void j23j24VoiceGuideByCategoryAndPlayer() {
        SimpleBackActivity house = house(null);
        Activity voice = opened(house, R.id.text_voice);
        await(() -> text(voice).contains("项目概况"));
        shot(voice, "j23-voice");
        // At first only the default category's entries show; entries of the later categories must
        // be absent.
        assertTrue(!text(voice).contains("交通配套") && !text(voice).contains("户型解读"));
        // The fourth heading swaps the list to its own category, and the default category's
        // entries disappear.
        row(voice, R.id.recycleview_head, 3).performClick();
        idle();
        assertTrue(text(voice).contains("交通配套") && !text(voice).contains("项目概况"));
        // The fifth heading has no entries, so the empty-state view must be visible.
        row(voice, R.id.recycleview_head, 4).performClick();
        idle();
        assertEquals(View.VISIBLE, voice.findViewById(R.id.vs_nodata).getVisibility());
        // Back to the first category, so row 0 of the voice list is the entry whose url is
        // asserted below.
        row(voice, R.id.recycleview_head, 0).performClick();
        idle();

        String url = server.url() + "img/au1.mp3";
        // Gives the shadow player a 3000 ms length for this url, which the seek bar's max is later
        // checked against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Context app = MyApplication.instance;
        GYVoiceService service = Robolectric.buildService(GYVoiceService.class).create().get();
        // The service is built by hand and its binder registered, so a bind from the player screen
        // reaches this instance.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, GYVoiceService.class), service.onBind(null));
        int before = times("audio", "1", "audioTimes");
        row(voice, R.id.voice_list, 0).performClick();
        SimpleBackActivity player = next(voice);
        // The click only records the service start; the intent carrying the url is taken here and
        // passed to onStartCommand by hand.
        Intent started = shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(url, started.getStringExtra("url"));
        service.onStartCommand(started, 0, 1);
        idle();
        shot(player, "j24-player");
        // Starting playback raises the audio's server play counter by one, which the wait below
        // checks.
        click(player, R.id.startOrStop);
        SeekBar bar = (SeekBar) player.findViewById(R.id.gy_seekBar);
        assertEquals(3000, bar.getMax());
        await(() -> times("audio", "1", "audioTimes") == before + 1);
        bar.setProgress(1500);
        // The seek is applied when the touch ends, so the listener is called directly after
        // setting the progress.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second of looper time after seeking to 1500 ms, the bar must read at least 1500, so
        // the seek reached the player.
        assertTrue(bar.getProgress() >= 1500);
        // Pausing freezes progress: two idle seconds later the bar still holds the same value.
        click(player, R.id.startOrStop);
        int paused = bar.getProgress();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(paused, bar.getProgress());
        click(player, R.id.startOrStop);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(bar.getProgress() > paused);
        // Resuming moves the bar again, yet the counter stays at before + 1, so pause and resume
        // do not count as a new play.
        assertEquals(before + 1, times("audio", "1", "audioTimes"));
    }

    @Test
    public void j25FriendCircleMaterial() {
        server.setVip("13800000002", true);
        // Storage permissions are granted up front, so saving the downloaded video is not held up
        // by a permission request.
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SimpleBackActivity house = house("13800000002");
        Activity friend = opened(house, R.id.text_friend);
        await(() -> text(friend).contains("样板间实拍，欢迎转发。"));
        shot(friend, "j25-friend");
        // The second heading shows the entry whose text and video url are checked next.
        row(friend, R.id.recycleview_pingfang, 1).performClick();
        idle();
        assertTrue(text(friend).contains("小区园林实景。"));
        SimpleBackActivity video = open(friend, R.id.iv_start3);
        // The play icon opens a screen whose argument bundle carries the video url under the key
        // "video".
        assertEquals(server.url() + "img/fc3.mp4", video.getIntent().getBundleExtra("bundle_key_args").getString("video"));
        int before = times("friend", "2", "baseDownloadTimes");
        // Forwarding copies the entry's text to the clipboard and asks in a dialog whether the
        // video has been downloaded.
        click(friend, R.id.zhuanfa);
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("视频是否已下载"));
        assertEquals("小区园林实景。", ((ClipboardManager) friend.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Answering that it has not starts the download; the success toast carries the saved path
        // after a five-character prefix, hence substring(5).
        answer("未下载");
        await(() -> toast() != null && toast().startsWith("下载成功："));
        assertTrue(new File(toast().substring(5)).length() > 0);
        assertEquals(before + 1, times("friend", "2", "baseDownloadTimes"));
    }

    @Test
    public void friendCircleDownloadNeedsLoginAndVip() {
        // Set to non-VIP here because the `@After` hook resets a different user.
        server.setVip("13800000005", false);
        SimpleBackActivity guest = house(null);
        Activity friend = opened(guest, R.id.text_friend);
        await(() -> text(friend).contains("样板间实拍"));
        // As a guest, the download is refused at once with a login prompt.
        click(friend, R.id.tv_download);
        assertEquals("请登录后操作", toast());
        // After logging in on the same screen, the refusal changes to the non-VIP dialog.
        login("13800000005", "123456");
        click(friend, R.id.tv_download);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("非vip不能下载"));
    }

    @Test
    public void j26FloorPlanMediaDownload() {
        server.setVip("13800000002", true);
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SimpleBackActivity house = house("13800000002");
        // The click is repeated on each poll of the wait, not made once, until an activity start
        // is recorded.
        await(() -> { click(house, R.id.text_hx_dk); return shadowOf(house).peekNextStartedActivity() != null; });
        Activity dk = next(house);
        shot(dk, "j26-duankou");
        RecyclerView pics = (RecyclerView) dk.findViewById(R.id.tupian), videos = (RecyclerView) dk.findViewById(R.id.shipin);
        // The first plan has two pictures and one video; the second plan, picked below, has one
        // picture and no video.
        assertEquals(2, pics.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(text(dk).contains("120m²") && text(dk).contains("89m²"));
        row(dk, R.id.pingfang, 1).findViewById(R.id.pingjiaBtn).performClick();
        assertEquals(1, pics.getAdapter().getItemCount());
        assertEquals(0, videos.getAdapter().getItemCount());
        row(dk, R.id.pingfang, 0).findViewById(R.id.pingjiaBtn).performClick();
        assertEquals(2, pics.getAdapter().getItemCount());
        // Selection mode starts with a count of zero, and downloading with nothing chosen is
        // refused by a toast.
        click(dk, R.id.choice_save);
        assertEquals("已选择0个", ((TextView) dk.findViewById(R.id.tv_title)).getText().toString());
        click(dk, R.id.xiazai);
        await(() -> "请选择图片或视频".equals(toast()));
        // tv_left selects every item of the current plan: 2 pictures + 1 video = 3.
        click(dk, R.id.tv_left);
        assertEquals("已选择3个", ((TextView) dk.findViewById(R.id.tv_title)).getText().toString());
        click(dk, R.id.xiazai);
        // Each poll advances the main looper by one second, so the timed download progress runs
        // until the completion toast.
        await(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return "下载完成".equals(toast()); });
        assertTrue(((TextView) dk.findViewById(R.id.tv_download_progress)).getText().toString().startsWith("100"));
        // All three files are saved under their server names in the public DCIM folder.
        for (String f : new String[]{"p1.png", "p2.png", "p1.mp4"}) {
            assertTrue(f, new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), f).exists());
        }
        // A selection made on one plan does not follow to another.
        ShadowToast.reset();
        click(dk, R.id.choice_save);
        click(dk, R.id.tv_left);
        row(dk, R.id.pingfang, 1).findViewById(R.id.pingjiaBtn).performClick();
        row(dk, R.id.tupian, 0).findViewById(R.id.cclick).performClick();
        // After the plan switch, one tapped picture gives a count of one, so nothing chosen on the
        // first plan carries over.
        assertEquals("已选择1个", ((TextView) dk.findViewById(R.id.tv_title)).getText().toString());
        click(dk, R.id.xiazai);
        await(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return "下载完成".equals(toast()); });
        // p4.png is the second plan's only picture.
        assertTrue(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "p4.png").exists());
    }

    @Test
    public void floorPlanDownloadNeedsVip() {
        server.setVip("13800000005", false);
        SimpleBackActivity house = house("13800000005");
        await(() -> { click(house, R.id.text_hx_dk); return shadowOf(house).peekNextStartedActivity() != null; });
        Activity dk = next(house);
        click(dk, R.id.choice_save);
        click(dk, R.id.tv_left);
        click(dk, R.id.xiazai);
        // A non-VIP user gets the refusal dialog only after asking to download a selection.
        assertTrue(text(dialog().getWindow().getDecorView()).contains("非vip不能下载"));
        answer("去充值");
        // The recharge button opens the VIP centre, identified by the page value in the started
        // intent.
        assertEquals(SimpleBackPage.VIPCENTER.getValue(), shadowOf(dk).getNextStartedActivity().getIntExtra("bundle_key_page", 0));
    }

    /** J24's VoiceFragment has no host in the app; shown in a plain activity with the arguments it reads. */
    @Test
    public void voiceFragmentPlaysCountsSharesAndDownloads() {
        agreed();
        String url = server.url() + "img/au2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setup() brings the bare host to resumed, so commitNow can attach the fragment straight
        // away.
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        app.texas.com.devilfishhouse.view.fragment.video.VoiceFragment voice = new app.texas.com.devilfishhouse.view.fragment.video.VoiceFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("video", url);
        args.putString("audioId", "2");
        args.putString("des", "交通配套");
        // The fragment starts playing from this position, so the player must be at or past 1000 ms
        // once it is running.
        args.putLong("current", 1000);
        voice.setArguments(args);
        int before = times("audio", "2", "audioTimes");
        // Attaching the fragment starts playback and raises the play counter of audio 2 by one.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, voice).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> times("audio", "2", "audioTimes") == before + 1);
        org.salient.artplayer.MediaPlayerManager player = org.salient.artplayer.MediaPlayerManager.instance();
        assertTrue(player.isPlaying() && player.getCurrentPositionWhenPlaying() >= 1000 && player.getDuration() == 3000);
        shot(host, "j24-voicefragment");
        click(host, R.id.iv_share);
        View share = shadowOf(MyApplication.instance).getLatestPopupWindow().getContentView();
        find(share, "更多").performClick();
        // The "more" entry wraps the message in a chooser; the real send intent is the
        // EXTRA_INTENT inside it, whose text is title, description and url joined by newlines.
        Intent sent = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("音频播放\n交通配套\n" + url, sent.getStringExtra(Intent.EXTRA_TEXT));
        click(host, R.id.tv_download);
        await(() -> "下载成功".equals(toast()));
        String where = ((TextView) host.findViewById(R.id.tv_download)).getText().toString();
        // After downloading, the button shows the saved path after a five-character prefix, and
        // that file must not be empty.
        assertTrue(where, where.startsWith("音频位置：") && new File(where.substring(5)).length() > 0);
    }
}
