/*
 * Builds the property centre screen from four requests that initData starts together: category
 * list, banner images, news ticker and a search. Only the category result drives further
 * behaviour. Its handler makes the wuyeGuanZhu label toggle a dropdown of categories. Picking one
 * sets the label, hides the dropdown and stores the chosen id in the click listeners of the five
 * entry rows. It also requests that category's item list into wuyeRecy. Banner and ticker are
 * filled as soon as their own responses arrive, independently of any selection.
 */
package app.texas.com.devilfishhouse.view.fragment.home.wuye;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.http.Beans.WuYeBeans;
import app.texas.com.devilfishhouse.http.Beans.WuYeFenBean;
import app.texas.com.devilfishhouse.http.Beans.WuYeLunBoBean;
import app.texas.com.devilfishhouse.http.Beans.WuYeSouBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.home.FuWuListActivity;
import app.texas.com.devilfishhouse.view.fragment.home.GonfGaoActivity;
import app.texas.com.devilfishhouse.view.fragment.home.GongGaoRecyAdapter;
import app.texas.com.devilfishhouse.view.fragment.home.MessageTuiActivity;
import app.texas.com.devilfishhouse.view.fragment.home.YouHuiActivity;
import app.texas.com.devilfishhouse.weight.FlipperTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class WuYeZhongXinActivity extends BaseBackActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.wuyeGuanZhu)
    TextView wuyeGuanZhu;
    @BindView(R.id.wuyeSouSuo)
    EditText wuyeSouSuo;
    @BindView(R.id.wuyeBannerView)
    Banner wuyeBannerView;
    @BindView(R.id.wuyeMarqueeView)
    FlipperTextView wuyeMarqueeView;
    @BindView(R.id.wuyeRecy)
    RecyclerView wuyeRecy;
    @BindView(R.id.recys)
    RecyclerView recys;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.wuyeGongGao)
    LinearLayout wuyeGongGao;
    @BindView(R.id.fangwuZuli)
    LinearLayout fangwuZuli;
    @BindView(R.id.zhoubianYouHui)
    LinearLayout zhoubianYouHui;
    @BindView(R.id.biaminFuwu)
    LinearLayout biaminFuwu;
    @BindView(R.id.xiaoxiTuiSong)
    LinearLayout xiaoxiTuiSong;


    @Override
    protected void initView() {

        // Every @BindView field stays null until this call, and initData reads those fields, so
        // the binding has to be in place first.
        ButterKnife.bind(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both keys fall back to an empty string when missing and are passed as they are to the
        // category request.
        SharedPreferences userIds = getSharedPreferences("userIds", MODE_PRIVATE);
        String userId = userIds.getString("userId", "");
        String ids = userIds.getString("ids", "");


        //查询物业分类
        Api.wuyefenLei(new ResponseHandler(this, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            private int id;

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WuYeFenBean beans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeFenBean>() {
                }.getType());
                // Only code 0 with non-null data goes on. Otherwise the label gets no click
                // listener from this class, and the dropdown can't be opened.
                if (beans.getCode() == 0 && beans.getData() != null) {
                    final List<WuYeFenBean.DataBean> list = beans.getData();
                    for (int i = 0; i < list.size(); i++) {
                        id = list.get(i).getId();
                    }
                    recys.setLayoutManager(new LinearLayoutManager(WuYeZhongXinActivity.this));
                    // Each tap flips the dropdown and builds a new adapter over the same list,
                    // replacing the one set before. The previous item callback goes away with it.
                    wuyeGuanZhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE, so
                            // two taps bring the panel back to where it was.
                            lin.setVisibility(lin.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                            guanZhuRecyAdapter = new GuanZhuRecyAdapter(list, WuYeZhongXinActivity.this);
                            recys.setAdapter(guanZhuRecyAdapter);
                            guanZhuRecyAdapter.setSetOnItemsclik(new GuanZhuRecyAdapter.SetOnItemsclik() {
                                @Override
                                public void setOnItems(int position) {
                                    wuyeGuanZhu.setText(list.get(position).getName());
                                    lin.setVisibility(View.GONE);
                                    // This local shadows the handler field, and it is the value
                                    // the listeners and the list request below capture for the
                                    // chosen category.
                                    final int id = list.get(position).getId();


                                    //物业公告
                                    wuyeGongGao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(WuYeZhongXinActivity.this, GonfGaoActivity.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);
                                        }
                                    });

                                    //房屋租立
                                    fangwuZuli.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Unlike the other four rows, the rental page is
                                            // opened with a null bundle, so the selected id is not
                                            // passed to it.
                                            UiHelper.shoSimpleBack(WuYeZhongXinActivity.this, SimpleBackPage.OLDHOUSEADD, null);
                                        }
                                    });

                                    //周边优惠
                                    zhoubianYouHui.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(WuYeZhongXinActivity.this, YouHuiActivity.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);
                                        }
                                    });

                                    //便民服务
                                    biaminFuwu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(WuYeZhongXinActivity.this, FuWuListActivity.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);
                                        }
                                    });

                                    //消息推送
                                    xiaoxiTuiSong.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(WuYeZhongXinActivity.this, MessageTuiActivity.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);
                                        }
                                    });

                                    //物业列表接口
                                    Api.wuye(new ResponseHandler(WuYeZhongXinActivity.this, false) {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            super.onFailure(statusCode, headers, responseString, throwable);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            super.onSuccess(statusCode, headers, responseString);
                                            WuYeBeans beans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeBeans>() {
                                            }.getType());
                                            // When the code is not 0 or dataList is null, wuyeRecy
                                            // keeps whatever it showed before.
                                            if (beans.getCode() == 0 && beans.getDataList() != null) {

                                                final List<WuYeBeans.DataListBean.ListBean> lists = beans.getDataList().getList();
                                                wuyeRecy.setLayoutManager(new LinearLayoutManager(WuYeZhongXinActivity.this));
                                                wuyeRecy.setAdapter(new GongGaoRecyAdapter(lists, WuYeZhongXinActivity.this));

                                            }
                                        }
                                    }, id, 1);


                                }
                            });
                        }
                    });

                }
            }
        },userId, ids);

        //物业轮播
        Api.wuyeLunBo(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WuYeLunBoBean beans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeLunBoBean>() {
                }.getType());
                // A non-zero code leaves the banner untouched. Nothing is retried.
                int code = beans.getCode();
                if(code==0){
                    String pic = beans.getPic();
                    // The pic field holds image paths joined by commas. For example "a.jpg,b.jpg"
                    // gives two pages, and a value without a comma gives one page.
                    String[] split = pic.split(",");
                    List<String> images=new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        images.add(split[i]);
                    }
                    // The loader and the image list have to be set before start(), which is what
                    // displays the pages through MyLoader.
                    wuyeBannerView.setImageLoader(new MyLoader());
                    //是否自动轮播
                    wuyeBannerView.isAutoPlay(true);
                    wuyeBannerView.setImages(images);
                    wuyeBannerView.start();



                }
            }
        },8768);


        //新闻资讯
        Api.getNews(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("新闻资讯：" + responseString);
                // The cast is needed because fromJson with a Type returns an unchecked generic
                // value. Only the dataList part of the response is kept.
                final List<HotLineBean> dataList = ((BaseListDataBean<HotLineBean>) AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<HotLineBean>>() {
                }.getType())).getDataList();
                // With no headlines the ticker is never started and gets no click listener.
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                  wuyeMarqueeView.setData(dataList);
                wuyeMarqueeView.setFlipInterval(5000);
                wuyeMarqueeView.startFlipping();

                wuyeMarqueeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // getCurrentPosition is used as an index into the same dataList passed to
                        // setData, so the headline that opens matches the one being shown.
                        bundle.putSerializable("bean", dataList.get(wuyeMarqueeView.getCurrentPosition()));
                        UiHelper.shoSimpleBack(WuYeZhongXinActivity.this, SimpleBackPage.HEADLINEINFO, bundle);
                    }
                });

            }
        },1,10);

        //物业搜索
        final String sousuo = wuyeSouSuo.getText().toString().trim();
        // The search text is read once, when initData runs, so later typing in wuyeSouSuo does not
        // change this request.
        Api.wuyeSou(new ResponseHandler(this,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WuYeSouBean beans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeSouBean>() {
                }.getType());
                List<WuYeSouBean.DataListBean.ListBean> list = beans.getDataList().getList();

            }
        },8768,sousuo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wu_ye_zhong_xin;
    }

    @Override
    protected int getTitleRes() {
        return R.string.wuyezhongxin;
    }

    /**
     * Holds the adapter made on the most recent dropdown toggle. It is replaced on every tap of
     * the label.
     */
    private GuanZhuRecyAdapter guanZhuRecyAdapter;

    /**
     * Lets the Banner load each page's path with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {
                // Each path is cast to String, because setImages was given a List of String. Any
                // exception, a failed cast included, is caught and leaves that page's ImageView as
                // it was.
                Glide.with(context).load((String) path).into(imageView);
            } catch (Exception e) {
            }
        }
    }
}
