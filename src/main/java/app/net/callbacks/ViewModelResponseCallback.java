/*
 * Routes a network response to a screen's view model, or to the main activity, based on an int
 * kind fixed at construction. The target is held as Object and cast to the type that kind expects,
 * so a mismatched pair throws ClassCastException when a callback fires. onSuccess writes the
 * response into the target's LiveData or fields. It can also start follow-up work such as another
 * load, a PDF read or download, or a logout. onError and onFinish mostly clear loading or refresh
 * flags, and fall back to the base class for kinds they do not handle.
 */
package app.net.callbacks;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.manager.RealmManager;
import com.dq.base.utils.CacheUtils;
import com.dq.base.utils.DownloadUtil;
import com.dq.base.utils.ListUtils;
import com.zy.app.NewsTopicBindingModel_;
import com.zy.app.R;
import com.zy.app.TranslateBindingModel_;
import com.zy.app.model.event.NewsListRefreshEvent;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.model.response.RespAppUpdate;
import com.zy.app.model.response.RespComment;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.model.response.RespProgram;
import com.zy.app.model.response.RespTranslateClasData;
import com.zy.app.module.food.vm.FoodVM;
import com.zy.app.module.friendship.vm.FriendshipVM;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.home.vm.HomeVM;
import com.zy.app.module.home.vm.VideoVM;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.me.vm.MyCommentVM;
import com.zy.app.module.message.vm.MsgBaseVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.module.pdf.vm.PdfVM;
import com.zy.app.module.setup.vm.SetupVM;
import com.zy.app.module.translate.vm.TranslateMainVM;
import com.zy.app.widget.dialog.AppUpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.greenrobot.eventbus.EventBus;

import callback2.ActionRunnable;
import callback2.PdfDownloadListener;
import app.listeners.MultiClickListener;
import app.main.AppGlobals;

/**
 * view model相关的数据分发
 */
public final class ViewModelResponseCallback extends DQResponseCallBack {

    /**
     * Kinds 0, 7 and 8 only clear their refresh flag and skip the base handling. Kind 9 runs the
     * base handling first and then dismisses loading. Kind 10 shows a failure toast in place of
     * the base handling, and every other kind gets just the base handling.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0: {
                ((FoodVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 7: {
                ((NewsDetail2VM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 8: {
                ((NewsDetailVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 9: {
                super.onError(th);
                ((PdfVM) this.target).dismissLoading();
                return;
            }
            case 10: {
                ((SetupVM) this.target).showToast(R.string.dq_opera_failed);
                return;
            }
            default: {
                super.onError(th);
            }
        }
    }

    /**
     * Kinds 1 and 3 also run the base onFinish: kind 1 clears its flag first, and kind 3 clears it
     * after. Kinds 2, 4, 5, 6 and 11 only clear their own flag. Every other kind, including 0 and
     * 7 to 10, gets just the base handling.
     */
    @Override
    public void onFinish() {
        switch (this.kind) {
            case 1: {
                ((FriendshipVM) this.target).loadingVisible.setValue(false);
                super.onFinish();
                return;
            }
            case 2: {
                ((HomeNewsVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 3: {
                super.onFinish();
                ((HomeVM) this.target).loadingLiveData.setValue(false);
                return;
            }
            case 4: {
                ((VideoVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 5: {
                ((MyCommentVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 6: {
                ((MsgBaseVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            case 11: {
                ((TranslateMainVM) this.target).refreshLiveData.setValue(false);
                return;
            }
            default: {
                super.onFinish();
            }
        }
    }

    /**
     * The type of data depends on kind. Kinds 0, 1, 3 and 4 get program lists, 5 and 6 comment
     * lists, and 7 to 9 a news detail. Kind 11 gets translate class data, and any other kind an
     * app update.
     */
    @Override
    public final void onSuccess(Object data, DQResponseBody body) {
        switch (this.kind) {
            case 0: {
                FoodVM vm = (FoodVM) this.target;
                // The programs are stored on the view model before loadData(true) is called.
                vm.programs = (List<RespProgram>) data;
                vm.loadData(true);
                return;
            }
            case 1: {
                FriendshipVM friendshipVM = (FriendshipVM) this.target;
                friendshipVM.programs.setValue((List<RespFriendshipProgram>) data);
                friendshipVM.contentVisible.setValue(false);
                return;
            }
            case 2: {
                HomeNewsVM homeNewsVM = (HomeNewsVM) this.target;
                homeNewsVM.focusRecommend = (RespNewsFocusRecommend) data;
                // Models are rebuilt from the new focus data first. Then page goes back to 0 and
                // hasMore to true, so later paging starts over.
                homeNewsVM.update(homeNewsVM.buildNewsModels());
                homeNewsVM.page = 0;
                homeNewsVM.hasMore = true;
                return;
            }
            case 3: {
                HomeVM homeVM = (HomeVM) this.target;
                // The list is also stored in the shared AppGlobals.programList. refreshingLiveData
                // is true when ListUtils.isEmpty reports the list empty; for example, three
                // programs give false.
                AppGlobals.programList = (List<RespProgram>) data;
                homeVM.programsLiveData.setValue(AppGlobals.programList);
                homeVM.refreshingLiveData.setValue(ListUtils.isEmpty(AppGlobals.programList));
                return;
            }
            case 4: {
                List<RespProgram> programs = (List<RespProgram>) data;
                ArrayList models = new ArrayList<>();
                // Each program becomes one NewsTopicBindingModel_ keyed by its id. Its subtitle is
                // the home_update string followed directly by program.updateTime(), with no
                // separator.
                for (RespProgram program : programs) {
                    NewsTopicBindingModel_ model = new NewsTopicBindingModel_();
                    model.assignId(program.id);
                    StringBuilder sb = new StringBuilder();
                    VideoVM videoVM = (VideoVM) this.target;
                    sb.append(videoVM.getString(R.string.home_update));
                    sb.append(program.updateTime());
                    model.subTitle = sb.toString();
                    model.transformation = videoVM.coverTransformation;
                    model.imageSrc = program.image;
                    model.clickItem = new MultiClickListener(this, program, 2);
                    models.add(model);
                }
                ((VideoVM) this.target).update(models);
                return;
            }
            case 5: {
                MyCommentVM myCommentVM = (MyCommentVM) this.target;
                myCommentVM.comments = (List<RespComment>) data;
                // The comments are stored first, then the static buildItems is called with the
                // view model.
                MyCommentVM.buildItems(myCommentVM);
                return;
            }
            case 6: {
                List<RespComment> comments = (List<RespComment>) data;
                ArrayList models = new ArrayList<>();
                for (RespComment comment : comments) {
                    // The view model builds each row model, so rows keep the order of the response
                    // list.
                    models.add(((MsgBaseVM) this.target).buildItemModel(comment));
                }
                ((MsgBaseVM) this.target).update(models);
                return;
            }
            case 7: {
                RespNewsDetail detail = (RespNewsDetail) data;
                NewsDetail2VM newsDetail2VM = (NewsDetail2VM) this.target;
                // The analytics event and the Realm history entry are written before any LiveData
                // changes.
                AppGlobals.logAnalyticsEvent("readNews", detail.title, newsDetail2VM.articleId);
                detail.saveHistory(newsDetail2VM.realm, newsDetail2VM.articleId, "1");
                newsDetail2VM.newsDetail.setValue(detail);
                MutableLiveData recommendLiveData = newsDetail2VM.recommendLiveData;
                // The title is written only when the value is empty or different, so an unchanged
                // title does not notify observers again. This needs detail.title to be non-null.
                if (TextUtils.isEmpty((CharSequence) recommendLiveData.getValue()) || !detail.title.equals(recommendLiveData.getValue())) {
                    recommendLiveData.setValue(detail.title);
                }
                newsDetail2VM.titleLiveData.setValue(detail.topVideoDuration);
                newsDetail2VM.commentLiveData.setValue(detail.source);
                newsDetail2VM.shareLiveData.setValue(detail.releaseDate());
                // True only for a video detail with a non-empty coverVideo; a video detail with an
                // empty coverVideo gives false.
                newsDetail2VM.playLiveData.setValue((!detail.isVideo() || TextUtils.isEmpty(detail.coverVideo)) ? false : true);
                MutableLiveData headerLiveData = newsDetail2VM.headerLiveData;
                MutableLiveData scrollLiveData = newsDetail2VM.scrollLiveData;
                // With a coverVideo, the header scrolls and shows coverImageBig. With neither
                // coverVideo nor coverImageBig, it does not scroll. With only coverImageBig,
                // topDiagram() decides both the scroll flag and whether the header image is set.
                if (!TextUtils.isEmpty(detail.coverVideo)) {
                    scrollLiveData.setValue(true);
                    headerLiveData.setValue(detail.coverImageBig);
                } else if (TextUtils.isEmpty(detail.coverImageBig)) {
                    scrollLiveData.setValue(false);
                } else if (TextUtils.isEmpty(detail.coverVideo)) {
                    scrollLiveData.setValue(detail.topDiagram());
                    if (detail.topDiagram()) {
                        headerLiveData.setValue(detail.coverImageBig);
                    }
                } else {
                    scrollLiveData.setValue(true);
                    headerLiveData.setValue(detail.coverImageBig);
                }
                newsDetail2VM.love.setValue(detail.isLove());
                newsDetail2VM.good.setValue(detail.isGood());
                newsDetail2VM.goodNum.setValue(detail.getGoodNum());
                MutableLiveData commentNum = newsDetail2VM.commentNum;
                // When comments are closed, the count is shown as an empty string instead of a
                // number.
                if (detail.isOpenComment()) {
                    commentNum.setValue(detail.getCommentNum());
                } else {
                    commentNum.setValue("");
                }
                return;
            }
            case 8: {
                RespNewsDetail detail = (RespNewsDetail) data;
                NewsDetailVM vm = (NewsDetailVM) this.target;
                // Same logging and history step as kind 7, after which the detail's fields go into
                // this view model's LiveData.
                AppGlobals.logAnalyticsEvent("readNews", detail.title, vm.articleId);
                detail.saveHistory(vm.realm, vm.articleId, "1");
                vm.newsDetail.setValue(detail);
                vm.recommendLiveData.setValue(detail.coverImageBig);
                MutableLiveData commentLiveData = vm.commentLiveData;
                // Same guard as kind 7: the title is written only when the value is empty or
                // different.
                if (TextUtils.isEmpty((CharSequence) commentLiveData.getValue()) || !detail.title.equals(commentLiveData.getValue())) {
                    commentLiveData.setValue(detail.title);
                }
                vm.shareLiveData.setValue(detail.source);
                vm.playLiveData.setValue(detail.releaseDate());
                vm.errorLiveData.setValue((!detail.isVideo() || TextUtils.isEmpty(detail.coverVideo)) ? false : true);
                return;
            }
            case 9: {
                RespNewsDetail detail = (RespNewsDetail) data;
                PdfVM pdfVM = (PdfVM) this.target;
                AppGlobals.logAnalyticsEvent("readNews", detail.title, pdfVM.newsId);
                pdfVM.newsDetail = detail;
                pdfVM.fileData.setValue(detail.isGood());
                pdfVM.resultData.setValue(pdfVM.newsDetail.isLove());
                // The PDF URL comes from detail.content. The cache name is built from newsId, so
                // newsId 57 gives pdf_57.pdf and each article maps to one cache file.
                String finalFileUrl = pdfVM.newsDetail.content;
                pdfVM.showLoading();
                Application application = pdfVM.getApplication();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("pdf_");
                stringBuilder.append(pdfVM.newsId);
                stringBuilder.append(".pdf");
                File cacheFile = CacheUtils.getCacheFile(application, stringBuilder.toString());
                // 已缓存则直接读取本地文件，否则先下载
                if (cacheFile.exists()) {
                    // The cached file goes to an ActionRunnable on a new thread, not the calling
                    // thread. Loading was already shown before either path.
                    new Thread(new ActionRunnable(pdfVM, cacheFile, 0)).start();
                } else {
                    // Otherwise the file is downloaded to that same cache path, and progress is
                    // reported to a PdfDownloadListener for this view model.
                    DownloadUtil.get().download(finalFileUrl, cacheFile, new PdfDownloadListener(pdfVM));
                }
                return;
            }
            case 10: {
                ((SetupVM) this.target).showToast(R.string.setup_success);
                // All four Realm history tables are cleared before loginOut. A
                // NewsListRefreshEvent is then posted on the default EventBus, and the activity is
                // closed last.
                RealmManager.INSTANCE.deleteAll(((SetupVM) this.target).realm, JvmClassMappingKt.getKotlinClass(RlmHistory.class));
                RealmManager.INSTANCE.deleteAll(((SetupVM) this.target).realm, JvmClassMappingKt.getKotlinClass(RlmMyHistory.class));
                RealmManager.INSTANCE.deleteAll(((SetupVM) this.target).realm, JvmClassMappingKt.getKotlinClass(RlmSearchHistory.class));
                RealmManager.INSTANCE.deleteAll(((SetupVM) this.target).realm, JvmClassMappingKt.getKotlinClass(RlmTransHistory.class));
                ((SetupVM) this.target).getUserManager().loginOut();
                EventBus.getDefault().post(new NewsListRefreshEvent());
                ((SetupVM) this.target).finishActivity();
                return;
            }
            case 11: {
                List<RespTranslateClasData> classes = (List<RespTranslateClasData>) data;
                TranslateMainVM translateMainVM = (TranslateMainVM) this.target;
                // Loading is cleared before the models are built, and update is called once with
                // all of them.
                translateMainVM.loadingLive.setValue(false);
                ArrayList models = new ArrayList<>();
                for (RespTranslateClasData translateClasData : classes) {
                    // These two labels get a line break so they wrap onto two lines. The word on
                    // the response object itself is changed, not only the displayed copy.
                    if ("Località turistica".equals(translateClasData.word)) {
                        translateClasData.word = "Località\nturistica";
                    }
                    if ("Ufficio postale".equals(translateClasData.word)) {
                        translateClasData.word = "Ufficio\npostale";
                    }
                    TranslateBindingModel_ model = new TranslateBindingModel_();
                    StringBuilder sb = new StringBuilder();
                    sb.append("translate item : ");
                    sb.append(translateClasData.code);
                    // The model id is the fixed prefix plus the class code; for example, code 5
                    // gives "translate item : 5".
                    model.setModelId(sb.toString());
                    model.text = translateClasData.word;
                    model.icon = translateClasData.bigLogoUrl;
                    model.clickItem = new MultiClickListener(this, translateClasData, 13);

                    models.add(model);
                }
                translateMainVM.update(models);
                return;
            }
            default: {
                RespAppUpdate respAppUpdate = (RespAppUpdate) data;
                // The dialog appears only when the response code is greater than 12538, and
                // otherwise nothing happens. For this kind the target must be a MainActivity.
                if (respAppUpdate.code > 12538L) {
                    new AppUpdateDialog((MainActivity) this.target, respAppUpdate).show();
                }
            }
        }
    }

    /**
     * kind picks the branch in all three callbacks, and target is cast per kind, so the two must
     * be paired to match.
     */
    public final int kind;
    public final Object target;

    public ViewModelResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
