/*
 * Presents a share sheet for one article passed in the launching intent, builds a SharedData
 * payload from it, and hands that payload to UserManager for whichever platform row is tapped. For
 * articles that are not browser pages, it also renders a card image once the large cover loads or
 * fails. The card holds the cropped cover, a QR code of the article URL and the wrapped title; it
 * is saved to external files, and two radio buttons swap sharedData between card fields and link
 * fields. sharedData, tempImageFile and the cover URLs are shared state that the image callbacks,
 * the radio listener and the click handler all read or rewrite. A share result arrives as a
 * MessageWrap event, which shows a toast, reports a tracking record on success and finishes the
 * activity.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.DrawableUtils;
import com.pelsarix.cinitalia.app.utils.EncodingUtils;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.share.ShareMode;
import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;
import com.pelsarix.cinitalia.mvp.presenter.ShareDialogPresenter;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.bravotra.common.tools.BitmapTool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShareDialogActivity extends BaseActivity<ShareDialogPresenter> implements IView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cancel)
    TextView                    cancelBtn;
    @BindView(R.id.shareTypeTip)
    TextView                    shareTypeTipTv;
    @BindView(R.id.shareContentRadios)
    LinearLayout                shareContentRadiosLl;
    @BindView(R.id.shareCard)
    ImageView                   shareCard;
    @BindView(R.id.shareLinkImage)
    ImageView                   shareLinkImage;
    @BindView(R.id.shareLinkTitle)
    TextView                    shareLinkTitle;
    @BindView(R.id.checkShareCard)
    RadioButton                 checkShareCard;
    @BindView(R.id.checkShareLink)
    RadioButton                 checkShareLink;
    @BindView(R.id.shareTwitter)
    LinearLayout                shareTwitter;
    @BindView(R.id.shareFacebook)
    LinearLayout                shareFacebook;
    @BindView(R.id.shareWechat)
    LinearLayout                shareWechat;
    @BindView(R.id.shareMoments)
    LinearLayout                shareMoments;
    @BindView(R.id.shareWeibo)
    LinearLayout                shareWeibo;
    @BindView(R.id.shareQQ)
    LinearLayout                shareQQ;
    @BindView(R.id.shareQzone)
    LinearLayout                shareQzone;
    /**
     * Tracking record filled in step by step: the platform name on tap, then content type, source
     * id and share flag when the success event arrives, before it goes to the presenter.
     */
    BuriedPoint                 buriedPoint     = new BuriedPoint();
    private HeaderDashboard     headerDashboard;
    /**
     * Payload handed to UserManager.share; stays null when the intent carries no article, and its
     * image fields and content type are rewritten by saveShareBitmap and onCheckedChanged.
     */
    private SharedData          sharedData;
    /**
     * JPEG of the latest rendered card; once it is non-null, a tap on shareCard opens it in the
     * image viewer and selecting the card radio reuses it instead of rendering again.
     */
    private File                tempImageFile;
    /**
     * Original cover URLs are kept so that switching back to link mode can restore sharedData
     * after card mode replaced them with the local file path.
     */
    private String              initImageUrl;
    private String              initBigImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on API 26 exactly, and only for a translucent or floating window, fixOrientation is
        // called before super.onCreate; its result is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Tool.log().d("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stretches the dialog window to the full screen width and full height.
        this.getWindow().setLayout(DeviceUtils.getScreenWidth(this), WindowManager.LayoutParams.MATCH_PARENT);
        // initUI must come first: it calls checkShareLink.setChecked(true) before initClickEvent
        // attaches the radio listeners, so that initial check does not fire onCheckedChanged.
        initUI();
        initClickEvent();
    }

    private void initUI() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without this serializable extra nothing is built: sharedData stays null and the
            // dialog shows only its layout defaults.
            headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                //新闻分享
                sharedData = new SharedData();
                initImageUrl = headerDashboard.getSmallCoverUrl();
                initBigImageUrl = headerDashboard.getBigCoverUrl();
                sharedData.imageUrl = initImageUrl;
                sharedData.imageUrlBig = initBigImageUrl;
                sharedData.title = headerDashboard.getTitle();
                // An empty or null summary falls back to the title for the subtitle.
                if (TextUtils.isEmpty(headerDashboard.getSummary())) {
                    sharedData.subTitle = headerDashboard.getTitle();
                } else {
                    sharedData.subTitle = headerDashboard.getSummary();
                }
                sharedData.shareUrl = headerDashboard.getIntentExtra().getBaseUrl();
                final String pageType = headerDashboard.getIntentActivity();
                // Browser pages hide the tip and both radio buttons and get no card rendered;
                // sharedData keeps the cover URLs and shareContentType is left unset here.
                if ("browser".equals(pageType)) {
                    shareTypeTipTv.setVisibility(View.GONE);
                    shareContentRadiosLl.setVisibility(View.GONE);

                } else {
                    shareLinkTitle.setText(null2String(headerDashboard.getTitle(), "分享标题"));
                    ImageLoader.getInstance().displayImage(initImageUrl, shareLinkImage);

                    // INVISIBLE keeps the card's layout space while it waits for one of the load
                    // callbacks below to put a rendered bitmap into it.
                    shareCard.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(initBigImageUrl, shareCard, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            //加载失败，生成不带背景图的图卡
                            Bitmap bitmap = createShareImage(null);
                            shareCard.setVisibility(View.VISIBLE);
                            shareCard.setImageBitmap(bitmap);
                            shareCard.setOnClickListener(ShareDialogActivity.this::onClick);

                            // Saving also stores the bitmap in sharedData and, if the card radio
                            // is already checked, switches sharedData to the saved file.
                            saveShareBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            Bitmap bitmap = createShareImage(loadedImage);
                            shareCard.setVisibility(View.VISIBLE);
                            shareCard.setImageBitmap(bitmap);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shareCard.getLayoutParams();
                            // Grows the view's height by the extra set in createShareImage, one
                            // fifth of the added text height; it stays 0 for titles of two lines
                            // or fewer.
                            params.height += bgImageHeigth;
                            shareCard.setOnClickListener(ShareDialogActivity.this::onClick);
                            saveShareBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                    // Link mode is the default: shareContentType 65536 goes with the cover URLs,
                    // while card mode uses 1 with the saved file path.
                    sharedData.shareContentType = 65536;
                    checkShareLink.setChecked(true);
                }

            }
        }
    }

    private void initClickEvent() {
        // Routes each view's clicks to onClick; the radio buttons use onCheckedChanged instead.
        setOnClickListener(cancelBtn);
        setOnClickListener(shareCard);
        setOnClickListener(shareTwitter);
        setOnClickListener(shareWechat);
        setOnClickListener(shareMoments);
        setOnClickListener(shareWeibo);
        setOnClickListener(shareQQ);
        setOnClickListener(shareQzone);
        setOnClickListener(shareFacebook);
        setOnClickListener(shareTwitter);
        checkShareCard.setOnCheckedChangeListener(this);
        checkShareLink.setOnCheckedChangeListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_dialog;
    }

    @Override
    public void onClick(View v) {
        // Each platform row first checks that the matching app is installed, records the platform
        // name in buriedPoint and then shares the current sharedData; otherwise a not-installed
        // toast is shown and nothing is recorded.
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.shareCard:
                // tempImageFile is null until a card has been saved, so taps before rendering
                // finishes do nothing.
                if (tempImageFile != null) {
                    ArrayList<String> tempSignImageList = new ArrayList<>();
                    tempSignImageList.add(tempImageFile.getAbsolutePath());
                    ActivityUtils.showImageDetailActivity(this, tempSignImageList, 0);
                }
                break;
            case R.id.shareFacebook:
                if (Tool.apk().isAppFaceBookAvailable()) {
                    buriedPoint.setPlatform("Facebook");
                    UserManager.getInstance().share(sharedData, ShareMode.FACEBOOK, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareMoments:
                if (Tool.apk().isAppWeChatAvailable()) {
                    buriedPoint.setPlatform("微信朋友圈");
                    UserManager.getInstance().share(sharedData, ShareMode.WECHATRINF, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareQQ:
                if (Tool.apk().isAppQQClientAvailable()) {
                    buriedPoint.setPlatform("QQ");
                    UserManager.getInstance().share(sharedData, ShareMode.QQ, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareQzone:
                // This row uses the same installed-app check as the row above it but a different
                // ShareMode.
                if (Tool.apk().isAppQQClientAvailable()) {
                    buriedPoint.setPlatform("QQ空间");
                    UserManager.getInstance().share(sharedData, ShareMode.QQZONE, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareTwitter:
                if (Tool.apk().isAppTwitterAvailable()) {
                    buriedPoint.setPlatform("Twitter");
                    UserManager.getInstance().share(sharedData, ShareMode.TWITTER, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareWechat:
                if (Tool.apk().isAppWeChatAvailable()) {
                    buriedPoint.setPlatform("微信");
                    UserManager.getInstance().share(sharedData, ShareMode.WECHAT, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.shareWeibo:
                if (Tool.apk().isAppWeiBoAvailable()) {
                    buriedPoint.setPlatform("微博");
                    UserManager.getInstance().share(sharedData, ShareMode.SINA, this);
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ShareDialogPresenter obtainPresenter() {
        return new ShareDialogPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the precondition check before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 第三方分享结果回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "third_share_event_tag")
    public void onGetStickyEvent(MessageWrap messageConfig) {

        // Codes 6000, 6001 and 6002 arrive under the third_share_event_tag tag. The first fills
        // and sends the tracking record and finishes 500 ms later. The other two show their toast
        // and finish at once, and any other code is ignored.
        if (messageConfig != null) {
            switch (messageConfig.getMessage()) {
                case 6000:
                    Tool.toast().showToast(R.string.share_success);
                    // Content type and source id come from the article, so this path relies on
                    // headerDashboard having been set in initUI.
                    buriedPoint.setContentType(headerDashboard.getIntentActivity());
                    buriedPoint.setSourcesId(headerDashboard.getId());
                    buriedPoint.setShare(1);
                    mPresenter.shareDataBuriedPoint(buriedPoint);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                    break;
                case 6001:
                    Tool.toast().showToast(R.string.share_fail);
                    finish();
                    break;
                case 6002:
                    Tool.toast().showToast(R.string.share_cacel);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled; every message is checked for null and then dropped.
        switch (message.what) {
            default:
                break;
        }
    }

    private String null2String(String value, String fallback) {
        // Returns fallback for both null and "".
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private void saveShareBitmap(Bitmap bitmap) {
        sharedData.bitmapImage = bitmap;
        // A random file name is used on every save, so each render writes a new JPEG under the
        // app's external files share folder and tempImageFile points at the latest one.
        tempImageFile = new File(getExternalFilesDir(null) + "/share/" + UUID.randomUUID().toString() + ".jpg");
        BitmapTool.instance().saveBitmap(bitmap, tempImageFile);
        // The payload switches to the card only when the card radio is selected; in link mode the
        // file is just kept for preview and for a later switch.
        if (checkShareCard.isChecked()) {
            sharedData.imageUrl = tempImageFile.getAbsolutePath();
            sharedData.imageUrlBig = sharedData.imageUrl;
            sharedData.shareContentType = 1;
        }
    }

    /**
     * Extra height in pixels for the card view's layout, set by createShareImage to 20% of the
     * text overflow and read in onLoadingComplete.
     */
    int bgImageHeigth = 0;

    /**
     * Renders a 1426 x 1080 card, taller by one font height per title line beyond two. The cover
     * is cropped to fill the top band, a bottom background drawable covers the lower part of the
     * base height, the QR code of the article URL sits at the lower right, and the wrapped title
     * is drawn to its left.
     */
    private Bitmap createShareImage(Bitmap srcBitmap) {
        int canvasW = 1426;
        int canvasH = 1080;
        // The cover band is about 797 px tall (0.7378641 x 1080 = 796.9).
        float bgImageHeight = 0.7378641f * canvasH;

        Bitmap resultBitmap = null;
        //背景处理
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            int srcW = srcBitmap.getWidth();
            int srcH = srcBitmap.getHeight();
            Matrix matrix = new Matrix();
            // maxScaleWH is the larger of the two fill scales, so the source scaled by it covers
            // the whole band; drawW and drawH are the band size back in source pixels, clamped to
            // the source. For a 1000 x 1000 cover the scales are 1.426 and 0.797, so drawW = 1000
            // and drawH is about 558.8.
            float maxScaleWH = Math.max(((float) canvasW / srcW), (bgImageHeight / srcH));
            float drawW = (float) canvasW / maxScaleWH;
            drawW = drawW > srcW ? srcW : drawW;
            float drawH = bgImageHeight / maxScaleWH;
            drawH = drawH > srcH ? srcH : drawH;
            // Width-limited case: the crop spans the full width and is centred vertically. In the
            // example dy = (1426 - 796.9) / 2, about 314.6 band pixels, so 220 source rows are
            // skipped at the top.
            if ((float) canvasW / srcW > bgImageHeight / srcH) {
                //匹配宽度
                float dy = (srcH * maxScaleWH - bgImageHeight) / 2;
                dy = dy < 0 ? 0 : dy;
                resultBitmap = Bitmap.createBitmap(srcBitmap, 0, (int) (dy / maxScaleWH), (int) drawW, (int) drawH, matrix, true);
            } else {
                //匹配高度
                float dx = (srcW * maxScaleWH - canvasW) / 2;
                dx = dx < 0 ? 0 : dx;
                resultBitmap = Bitmap.createBitmap(srcBitmap, (int) (dx / maxScaleWH), 0, (int) drawW, (int) drawH, matrix, true);
            }
            // The source bitmap is recycled here, so callers must not use the bitmap they passed
            // in after this method returns.
            srcBitmap.recycle();
        }
        //二维码处理
        Bitmap qrcCodeBitmap = EncodingUtils.createQRCode(this, headerDashboard.getIntentExtra().getBaseUrl(), 500, 500, R.drawable.ic_launcher);
        // The 500 x 500 QR image is scaled into a square of about 377.5 px (0.34951457 x 1080)
        // placed about 125.8 px (0.0882353 x 1426) in from the right edge, so it spans x 922.7 to
        // 1300.2 and y 555.7 to 933.2.
        float qrcCodeSize = 0.34951457f * canvasH;
        float qrcCodeTx = canvasW - 0.0882353f * canvasW - qrcCodeSize;
        float qrcCodeTy = 0.5145631f * canvasH;
        float qrCodeRight = qrcCodeTx + qrcCodeSize;
        float qrCodeBottom = qrcCodeTy + qrcCodeSize;

        //绘制文字
        float paddingHorizontal = DeviceUtils.dpToPixel(this, 30);
        TextPaint textPaint = new TextPaint();
        // Title text size is 83 px (0.0776699 x 1080 = 83.88, truncated).
        int textSize = (int) (0.0776699f * canvasH);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);// 去锯齿
        textPaint.setColor(Color.parseColor("#ff4d4d4d"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); // 默认粗体

        float maxHeight = DeviceUtils.dpToPixel(this, 300);
        // Lines wrap 30 dp short of the QR code's left edge, and only as many lines as fit in 300
        // dp of font height are kept.
        float maxWidth = qrcCodeTx - paddingHorizontal;
        ArrayList<String> lineList = getTextLinesVector(textPaint, headerDashboard.getTitle(), maxHeight, maxWidth);

        int dashboardHeight = 0;
        // Each line past the second makes the bitmap one font height taller, and the card view
        // grows by a fifth of that.
        if (lineList.size() > 2) {
            dashboardHeight = (int) ((lineList.size() - 2) * getFontHeight(textPaint));
            bgImageHeigth = (int) (dashboardHeight *0.2);
        }

        //创建图片
        Bitmap bitmap = DrawableUtils.createBitmapSafely(canvasW, canvasH + dashboardHeight, Bitmap.Config.ARGB_8888, 1);
        // A null bitmap skips all drawing and is returned as null.
        if (bitmap != null) {
            Paint paint = new Paint();
            // DrawableUtils.CANVAS is a single shared Canvas, so drawing happens under its lock
            // and the bitmap is detached at the end so the canvas holds no reference to it.
            synchronized (DrawableUtils.CANVAS) {
                Canvas canvas = DrawableUtils.CANVAS;
                canvas.setBitmap(bitmap);
                //背景处理
                canvas.save();
                canvas.drawColor(Color.WHITE);//图片背景
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    // The cropped cover is stretched into the top band (0 to about 797 px) and
                    // recycled right after drawing.
                    canvas.drawBitmap(resultBitmap, null, new Rect(0, 0, canvasW, (int) bgImageHeight), paint);
                    resultBitmap.recycle();
                }
                // The bottom band covers the last 408.9 px (0.37864077 x 1080) of the base height,
                // from about 671 px, overlapping the cover band by about 126 px; rows added for
                // long titles lie below it on the white background.
                float bottomShowH = 0.37864077f * canvasH;
                Drawable drawable = getResources().getDrawable(R.drawable.shape_share_card_bottom_bg);
                drawable.setBounds(0, (int) (canvasH - bottomShowH), canvasW, canvasH);
                drawable.draw(canvas);
                //绘制二维码
                canvas.drawBitmap(qrcCodeBitmap, null, new Rect((int) qrcCodeTx, (int) qrcCodeTy, (int) qrCodeRight, (int) qrCodeBottom), paint);
                qrcCodeBitmap.recycle();
                //绘制文字
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // The first baseline sits at the band's vertical middle minus the descent, 671.1 +
                // 204.5, so about 875.6 px minus the descent; each later line moves down one font
                // height.
                float y = canvasH - bottomShowH + bottomShowH / 2f - fm.descent;
                float x = paddingHorizontal;
                for (int i = 0; i < lineList.size(); i++) {
                    String lineText = lineList.get(i);
                    canvas.drawText(lineText, x, y, textPaint);
                    y += getFontHeight(textPaint);
                }
                canvas.restore();
                canvas.setBitmap(null);

            }
        }
        return bitmap;
    }

    /**
     * Measures with a new paint at the given size and default typeface, so the result does not
     * match the bold paint used on the card.
     */
    public float getTextWidth(String text, int textSize) {
        TextPaint mPaint = new TextPaint();
        mPaint.setTextSize(textSize);
        return mPaint.measureText(text);
    }

    /**
     * @param textPaint
     * @param rawText
     * @param maxHeight 最大高度
     * @param maxWidth  最大宽度
     * @return 把文本拆成具体显示的行数
     */
    public ArrayList<String> getTextLinesVector(TextPaint textPaint, String rawText, float maxHeight, float maxWidth) {
        // Greedy per-character wrap: each character's width is rounded up and summed, a line is
        // cut before the character that would pass maxWidth, and a '\n' ends a line and is
        // dropped. Collection stops once maxLine = floor(maxHeight / font height) lines exist, so
        // the rest of a long title is cut off. rawText must not be null; empty text gives an empty
        // list.
        ArrayList<String> lineList = new ArrayList<>();
        float fontHeight = getFontHeight(textPaint);
        int maxLine = (int) (maxHeight / fontHeight);
        int lengthOfhead = 0;
        int textLength = rawText.length();

        int width;
        int currentWidth = 0;
        for (int i = 0; i < textLength; i++) {
            char ch = rawText.charAt(i);
            float[] widths = new float[1];
            String subStr = String.valueOf(ch);
            textPaint.getTextWidths(subStr, widths);
            if (ch == '\n') {
                width = 0;
                currentWidth = 0;
                String line = rawText.substring(lengthOfhead, i);
                lineList.add(line);
                //换行
                lengthOfhead = i + 1;
            } else {
                float childWidth = widths[0];
                width = (int) Math.ceil(childWidth);
                currentWidth += width;
                if (currentWidth > maxWidth) {
                    //超出范围
                    currentWidth = 0;
                    String line = rawText.substring(lengthOfhead, i);
                    lineList.add(line);
                    lengthOfhead = i;
                    // Stepping i back makes the overflowing character the first one of the next
                    // line, counted again from width 0.
                    i--;
                } else {
                    // The tail is flushed only when the last character fits; for example "ab" with
                    // room for one character gives "a" at the cut, then "b" here on the re-read
                    // last character.
                    if (i == textLength - 1) {
                        String line = rawText.substring(lengthOfhead, textLength);
                        lineList.add(line);
                    }
                }
            }
            if (lineList.size() == maxLine) {
                //达到最大行数
                break;
            }
        }
        return lineList;
    }

    private float getFontHeight(TextPaint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Line height spans the font metrics from top to bottom, which covers at least the
        // ascent-to-descent range.
        return fm.bottom - fm.top;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two radios are kept mutually exclusive by hand: checking one unchecks the other,
        // which calls back here with isChecked false and only re-sets the partner, which is
        // already in that state.
        if (buttonView.getId() == R.id.checkShareCard) {
            checkShareLink.setChecked(!isChecked);
            if (isChecked) {
                //分享图卡
                if (tempImageFile == null || !tempImageFile.exists()) {
                    saveShareBitmap(createShareImage(null));
                } else {
                    sharedData.imageUrl = tempImageFile.getAbsolutePath();
                    sharedData.imageUrlBig = sharedData.imageUrl;
                    sharedData.shareContentType = 1;
                }
            }
        } else if (buttonView.getId() == R.id.checkShareLink) {
            checkShareCard.setChecked(!isChecked);
            if (isChecked) {
                //分享链接
                sharedData.imageUrl = initImageUrl;
                sharedData.imageUrlBig = initBigImageUrl;
                sharedData.shareContentType = 65536;
            }
        }
    }
}
