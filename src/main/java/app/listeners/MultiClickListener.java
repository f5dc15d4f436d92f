/*
 * Routes taps in many lists to navigation or state changes, choosing a branch by kind and casting
 * target and payload to the types that branch expects. Most branches open an article either as a
 * detail screen or as a PDF, depending on a string article type on the item. Others change the
 * home program, repeat a search, open a translation scene, or restore a translation from history.
 * Some targets are response callbacks whose target or vm field holds the view model that
 * navigates. Kinds 0 to 13 have their own cases, and every other value falls into the
 * translation-history branch.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.net.callbacks.ViewModelResponseCallback;
import app.data.callbacks.SearchResponseCallback;

import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.LoveData;
import com.zy.app.model.response.RespComment;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.model.response.RespProgram;
import com.zy.app.model.response.RespSearch;
import com.zy.app.model.response.RespTranslateClasData;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.home.vm.VideoVM;
import com.zy.app.module.me.vm.LoveVM;
import com.zy.app.module.me.vm.MyHistoryVM;
import com.zy.app.module.message.vm.MsgBaseVM;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.NewsListFragment;
import com.zy.app.module.news.vm.ItalyBannerMoreVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.module.pdf.PdfActivity;
import com.zy.app.module.search.vm.SearchVM;
import com.zy.app.module.special.SpecialFragment;
import com.zy.app.module.translate.TransSceneFragment;
import com.zy.app.module.translate.vm.TranslateMainVM;
import com.zy.app.module.translate.vm.TranslateVM;
import com.zy.app.module.web.WebActivity;

import R.MultiActionListener;

import app.main.AppGlobals;

public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public final Object payload;
    /**
     * This selects the case in onClick. A target or payload of the wrong type for that case fails
     * with ClassCastException on tap.
     */
    public final int kind;

    public MultiClickListener(Object vmObj, Object data, int kind) {
        this.kind = kind;
        target = vmObj;
        payload = data;
    }

	@Override
    public final void onClick(View v) {
        // Only case 6 uses this, to turn the banner's string jump type into a code for the second
        // switch.
        int jumpKind;
        Object vmObj = target;
        Object data = payload;
        switch (kind) {
            case 0:
                HomeNewsVM homeVM = (HomeNewsVM) vmObj;
                String program = (String) data;
                homeVM.getClass();
                // The program is built from the string alone, which becomes both id and name;
                // "sport" gives id "sport" and name "sport".
                RespProgram rspProgram = new RespProgram();
                rspProgram.id = program;
                rspProgram.name = program;
                homeVM.postProgramChange(rspProgram);
                break;
            case 1:
                HomeNewsVM homeNewsVM = (HomeNewsVM) vmObj;
                ColumnData column = (ColumnData) data;
                homeNewsVM.getClass();
                homeNewsVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(column.id));
                break;
            case 2:
                ViewModelResponseCallback callback = (ViewModelResponseCallback) vmObj;
                RespProgram videoProgram = (RespProgram) data;
                callback.getClass();
                ((VideoVM) callback.target).startFragment(NewsListFragment.class, BaseNewsListFragment.newArguments(videoProgram, "home"));
                break;
            case 3:
                LoveVM loveVM = (LoveVM) vmObj;
                LoveData loveData = (LoveData) data;
                // In select mode a tap only flips the item's selection and rebuilds the list. A
                // null value counts as not in select mode, because Boolean.TRUE.equals(null) is
                // false. Outside select mode, article type "1" opens the detail screen, and any
                // other value, null included, opens the PDF viewer.
                if (Boolean.TRUE.equals(loveVM.selectMode.getValue())) {
                    loveData.isSelected = !loveData.isSelected;
                    loveVM.buildItems();
                } else if ("1".equals(loveData.articleType)) {
                    loveVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(loveData.articleId));
                } else {
                    PdfActivity.openPdf(v.getContext(), loveData.articleId);
                }
                break;
            case 4:
                MyHistoryVM historyVM = (MyHistoryVM) vmObj;
                RlmHistory history = (RlmHistory) data;
                historyVM.getClass();
                if ("1".equals(history.getArticleType())) {
                    historyVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(history.getArticleId()));
                } else {
                    PdfActivity.openPdf(v.getContext(), history.getArticleId());
                }
                break;
            case 5:
                MsgBaseVM msgVM = (MsgBaseVM) vmObj;
                RespComment comment = (RespComment) data;
                msgVM.getClass();
                // A comment whose article has delete flag "1" leads nowhere. Any other value, null
                // included, opens the article.
                if (!"1".equals(comment.articleDelFlag)) {
                    msgVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(comment.articleId));
                }
                break;
            case 6:
                ItalyBannerMoreVM italyVM = (ItalyBannerMoreVM) vmObj;
                RespNewsFocusRecommend.Banner bannerInfo = (RespNewsFocusRecommend.Banner) data;
                italyVM.getClass();
                String jumpType = bannerInfo.jumpType;
                // A null jumpType throws NullPointerException here, before the string switch.
                jumpType.getClass();
                // This maps "1", "2" and "3" to codes 0, 1 and 2. Any other jump type gives -1,
                // and the tap then does nothing.
                switch (jumpType) {
                    case "1":
                        jumpKind = 0;
                        break;
                    case "2":
                        jumpKind = 1;
                        break;
                    case "3":
                        jumpKind = 2;
                        break;
                    default:
                        jumpKind = -1;
                        break;
                }
                switch (jumpKind) {
                    case 0:
                        italyVM.startActivity(WebActivity.class, WebActivity.getExtras(true, "", bannerInfo.link));
                        return;
                    case 1:
                        if ("1".equals(bannerInfo.articleType)) {
                            italyVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(bannerInfo.articleId));
                            return;
                        } else {
                            PdfActivity.openPdf(v.getContext(), bannerInfo.articleId);
                            return;
                        }
                    case 2:
                        // These cases return instead of breaking. Nothing follows the outer
                        // switch, so the effect is the same.
                        italyVM.startFragment(SpecialFragment.class, BaseNewsListFragment.newArguments(bannerInfo.toSpecialProgram(), "spacial"));
                        return;
                    default:
                        return;
                }
            case 7:
                NewsDetail2VM detail2VM = (NewsDetail2VM) vmObj;
                ColumnData detail2Item = (ColumnData) data;
                detail2VM.getClass();
                // The test here is the reverse of the favourites and history cases. Only article
                // type "2" opens a PDF, and any other value, null included, opens the detail
                // screen.
                if ("2".equals(detail2Item.articleType)) {
                    PdfActivity.openPdf(v.getContext(), detail2Item.id);
                } else {
                    detail2VM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(detail2Item.id));
                }
                break;
            case 8:
                NewsDetail2VM replyDetail2VM = (NewsDetail2VM) vmObj;
                CommentData.Child detail2Reply = (CommentData.Child) data;
                replyDetail2VM.getClass();
                // The reply action waits until login is confirmed. MultiActionListener kind 4
                // carries the tapped view and the reply child, and case 10 does the same with kind
                // 9 for the other detail screen.
                replyDetail2VM.checkLogin(new MultiActionListener(replyDetail2VM, 4, v, detail2Reply));
                break;
            case 9:
                NewsDetailVM detailVM = (NewsDetailVM) vmObj;
                ColumnData detailItem = (ColumnData) data;
                detailVM.getClass();
                if ("2".equals(detailItem.articleType)) {
                    PdfActivity.openPdf(v.getContext(), detailItem.id);
                } else {
                    detailVM.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(detailItem.id));
                }
                break;
            case 10:
                NewsDetailVM replyDetailVM = (NewsDetailVM) vmObj;
                CommentData.Child detailReply = (CommentData.Child) data;
                replyDetailVM.getClass();
                replyDetailVM.checkLogin(new MultiActionListener(replyDetailVM, 9, v, detailReply));
                break;
            case 11:
                SearchVM searchVM = (SearchVM) vmObj;
                RlmSearchHistory searchHistory = (RlmSearchHistory) data;
                searchVM.getClass();
                // The stored keyword is searched again, and then historyData is toggled. True
                // becomes false, while false or null becomes true.
                searchVM.submitSearch(searchHistory.getKeyWord());
                MutableLiveData historyData = searchVM.historyData;
                historyData.setValue(historyData.getValue() != null && ((Boolean) historyData.getValue()).booleanValue() ? false : true);
                break;
            case 12:
                SearchResponseCallback searchCallback = (SearchResponseCallback) vmObj;
                RespSearch.Data result = (RespSearch.Data) data;
                searchCallback.getClass();
                // PDF results pass the id under the "id" key straight to PdfActivity instead of
                // going through openPdf.
                if ("2".equals(result.articleType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", result.id);
                    searchCallback.vm.startActivity(PdfActivity.class, bundle);
                } else {
                    searchCallback.vm.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(result.id));
                }
                break;
            case 13:
                ViewModelResponseCallback translateCallback = (ViewModelResponseCallback) vmObj;
                RespTranslateClasData respTranslateClasData = (RespTranslateClasData) data;
                translateCallback.getClass();
                Bundle sceneBundle = new Bundle();
                // The class code goes under "id" and its word under "data". The scene fragment is
                // then started on the TranslateMainVM held in the callback's target.
                sceneBundle.putString("id", respTranslateClasData.code);
                sceneBundle.putString("data", respTranslateClasData.word);
                ((TranslateMainVM) translateCallback.target).startFragment(TransSceneFragment.class, sceneBundle);
                break;
            default:
                TranslateVM translateVM = (TranslateVM) vmObj;
                RlmTransHistory transHistory = (RlmTransHistory) data;
                // Playback stops first. The screen is then set back to source view, and the global
                // language flag is set from the entry before updateMode is called, so anything
                // that call reads from the flag already matches this entry.
                translateVM.speechHelper.stop();
                translateVM.sourceLive.setValue(Boolean.TRUE);
                AppGlobals.isNonItalianLocale = transHistory.isCnToIt();
                translateVM.updateMode();
                translateVM.resultLive.setValue(transHistory.getTransText());
                translateVM.imageLive.setValue(transHistory.getTransResult());
                MutableLiveData pictureLoadingLive = translateVM.pictureLoadingLive;
                // This is the same toggle as in the search case: true becomes false, and false or
                // null becomes true.
                pictureLoadingLive.setValue(pictureLoadingLive.getValue() != null && ((Boolean) pictureLoadingLive.getValue()).booleanValue() ? false : true);
                break;
        }
    }
}
