/*
 * Lists the audio guides of one estate. A header row of five fixed category tabs filters a list of
 * audio items fetched from the server for the estate id passed in the intent. initView binds views
 * and reads the id; initData builds both adapters and requests the list, which is requested again
 * on every onResume. On success the full list is replaced, and updateHeadList narrows what the
 * list shows to items whose type text equals the selected tab's, showing a no-data view when none
 * match. Tapping an item releases the shared player and opens the VOICE page with that item's
 * audio address.
 */
package app.texas.com.devilfishhouse.view.fragment.home.voice;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceBean;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceListBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.garrolor.AppConfig;
import com.garrolor.activity.BaseBackActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class VoiceActivity extends BaseBackActivity implements VoiceRecyAdapter.OnItemClickListener, HeadTitleAdapter.OnItemClickListener {
    public static final String HOUSEID = "houseId";
    RecyclerView recyclerView;
    RecyclerView recyclerHeadView;
    private VoiceRecyAdapter voiceAdapter;
    private List<String> mStrings = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    List<VoiceBean> voiceBeansList = new ArrayList<>();
    List<VoiceBean> headTitleList = new ArrayList<>();
    private Integer houseid;
    HeadTitleAdapter headTitileAdapter;
    View iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    protected int getTitleRes() {
        return R.string.voice_title;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_back.setOnClickListener(view -> finish());
        // A missing extra yields estate id 0, which is still sent to the server.
        houseid = getIntent().getIntExtra(HOUSEID,0);
        // initData later replaces this horizontal manager with a vertical one; only the header row
        // stays horizontal.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerHeadView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    @Override
    public void onResume() {
        super.onResume();
        getVoiceList();
     }

    @Override
    public void onPause() {
        super.onPause();
     }

    @Override
    public void onStop() {
        super.onStop();
     }

    @Override
    protected void initData() {
        // These tab texts must equal the audioTypeDes values the server returns, because
        // getFilterList matches them with equals. Their order sets the tab positions, and index 0
        // is preselected.
        VoiceBean voiceBean = new VoiceBean();
        voiceBean.setAudioTypeDes("详细介绍");
        headTitleList.add(voiceBean);
        VoiceBean voiceBean1 = new VoiceBean();
        voiceBean1.setAudioTypeDes("楼盘详情");
        headTitleList.add(voiceBean1);
        VoiceBean voiceBean2 = new VoiceBean();
        voiceBean2.setAudioTypeDes("区位介绍");
        headTitleList.add(voiceBean2);
        VoiceBean voiceBean3 = new VoiceBean();
        voiceBean3.setAudioTypeDes("交通介绍");
        headTitleList.add(voiceBean3);
        VoiceBean voiceBean4 = new VoiceBean();
        voiceBean4.setAudioTypeDes("物业介绍");
        headTitleList.add(voiceBean4);
        headTitileAdapter = new HeadTitleAdapter(headTitleList, this);
        recyclerHeadView.setAdapter(headTitileAdapter);
        headTitileAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The list adapter starts on the still-empty voiceBeansList and is switched to server data
        // when the request succeeds.
        voiceAdapter = new VoiceRecyAdapter(voiceBeansList, this);
        voiceAdapter.setOnItemClickListener((VoiceRecyAdapter.OnItemClickListener) this);
        recyclerView.setAdapter(voiceAdapter);

        getVoiceList();
    }

    /**
     * The match is exact and case-sensitive, beans with a null type never match, and the server
     * order is kept. Example: with ten items of which three have type 楼盘详情, selecting that tab
     * returns those three.
     */
    List<VoiceBean> getFilterList(String title) {
        List<VoiceBean> selectedDataList = new ArrayList<>();
        for (VoiceBean voiceBean : voiceBeansList) {
            if (title.equals(voiceBean.getAudioTypeDes())) {
                selectedDataList.add(voiceBean);
            }
        }
        return selectedDataList;
    }

    void hideNoDataView(boolean hideNoData) {
        // Passing true hides vs_nodata and false shows it; updateHeadList passes true when the
        // filtered list is non-empty.
        if (hideNoData) {
            findViewById(R.id.vs_nodata).setVisibility(View.GONE);
        } else {
            findViewById(R.id.vs_nodata).setVisibility(View.VISIBLE);
        }
    }

    private void getVoiceList() {//小区id
        RequestParams params = new RequestParams();
        params.put("estateId",houseid);
        ApiHttpClient.post("/audio/getAudioByEstateId", params,new ResponseHandler(VoiceActivity.this,false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                VoiceListBean listBean = JsonUtils.fromJson(responseString, VoiceListBean.class);
                // voiceBeansList is reassigned, not refilled, so later filtering reads the new
                // server data. The adapter first receives the full list, and updateHeadList then
                // swaps in the filtered one.
                voiceBeansList = listBean.getData();
                voiceAdapter.setDataList(voiceBeansList);
                voiceAdapter.notifyDataSetChanged();
                updateHeadList();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                super.onFailure(statusCode, headers, res, throwable);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(View view, int position) {

        // position indexes the adapter's current, filtered list, not voiceBeansList.
        VoiceBean bean = voiceAdapter.getItem(position);

        Bundle bundle = new Bundle();
        String url = bean.getAudioUrl();
        // A relative path gets AppConfig.HOST prepended, so /audio/a.mp3 becomes HOST followed by
        // /audio/a.mp3; anything starting with http is used unchanged.
        bundle.putString("video", url.startsWith("http") ? url : AppConfig.HOST+url);
        bundle.putString("title", "");
        bundle.putString("des", "");
        bundle.putString("audioId", bean.getId());
        bundle.putString("logo", bean.getAudioLogo());

        // Any player held by MediaPlayerManager is released before the VOICE page opens, so no
        // earlier playback keeps running behind it.
        MediaPlayerManager.instance().releaseMediaPlayer();
        UiHelper.shoSimpleBack(this, SimpleBackPage.VOICE,bundle);
    }

    @Override
    public void onHeadItemClick(View view, int position) {
        // HeadTitleAdapter has already stored the tapped position, so updateHeadList filters by
        // the newly chosen tab.
        updateHeadList();
    }

    void updateHeadList(){
        // If the server data has not arrived yet, the filter finds nothing and the no-data view is
        // shown.
        VoiceBean selectedVoiceBean = headTitileAdapter.getSelectItem();
        if (selectedVoiceBean != null) {
            if (selectedVoiceBean.getAudioTypeDes() != null) {
                List<VoiceBean> selectedDataList = getFilterList(selectedVoiceBean.getAudioTypeDes());
                hideNoDataView(selectedDataList.size()>0);
                voiceAdapter.setDataList(selectedDataList);
            }
        }
        // Both adapters are refreshed even when no filtering happened, so the header highlight
        // always follows selectPosition.
        headTitileAdapter.notifyDataSetChanged();
        voiceAdapter.notifyDataSetChanged();
    }
}
