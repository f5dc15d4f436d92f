/*
 * Shows the header of an album detail page. The constructors inflate the layout into this view and
 * look up its children. bindAlbum then fills the logo, author, listen count, collection count and
 * intro from an AlbumData. The author comes from the first owner if any, otherwise from the first
 * DJ entry, otherwise the name is blank and the image hidden. The logo is reloaded only when its
 * URL differs from the last one requested. Call setLogoDisListener before bindAlbum so the first
 * load uses the listener.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumData;
import cn.soltetro.protocol.GetCommunityDetailsData;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 专辑详情头部
 */
public class LayoutAlbumInfoHead extends RelativeLayout {

    private View rootView;
    private RelativeLayout headerLayout;
    private RelativeLayout headImageLayout;
    private ImageView logoView;
    private ImageView placeholderImage;
    private TextView listenName;
    /**
     * Public so callers can reach the sign and focus buttons directly.
     */
    public TextView signButton;            //签到
    public TextView focusButton;            //关注
    private TextView authorName;
    private ImageView authorImage;
    private TextView booksCount;

    private TextView updateText;

    private ImageView introTipsIcon;
    private TextView introText;


    public static int MODE_DEFAULT = 1;
    private int mode = 0;
    private AlbumData album;

    private Context context;

    /**
     * Passed to ImageLoader with each logo load. Stays null unless setLogoDisListener is called.
     */
    private ImageLoadingListener logoDisplayListener;

    /**
     * 设置logo的加载监听器
     *
     * @param logoDisplayListener
     */
    public void setLogoDisListener(ImageLoadingListener logoDisplayListener) {
        this.logoDisplayListener = logoDisplayListener;
    }

    private void initViews() {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_albuminfo_head, this);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.headerlayout);
        headImageLayout = (RelativeLayout) rootView.findViewById(R.id.headimagelayout);

        logoView = (ImageView) rootView.findViewById(R.id.logo);
        listenName = (TextView) rootView.findViewById(R.id.listen_name);
        signButton = (TextView) rootView.findViewById(R.id.btn_sign);
        focusButton = (TextView) rootView.findViewById(R.id.btn_focus);

        authorImage= (ImageView) rootView.findViewById(R.id.authorImage);
        authorName = (TextView) rootView.findViewById(R.id.tv_author);
        booksCount = (TextView) rootView.findViewById(R.id.books);

        updateText = (TextView) rootView.findViewById(R.id.update);

        introTipsIcon = (ImageView) rootView.findViewById(R.id.introTips);
        introText = (TextView) rootView.findViewById(R.id.intro_album);
        introText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public LayoutAlbumInfoHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LayoutAlbumInfoHead(Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    private void loadLogo(String logo) {
        // The logo's tag holds the last URL requested, so binding the same album again skips the
        // reload. An empty URL leaves the current image as it is.
        if (!TextUtils.isEmpty(logo) && (logoView.getTag() == null || !logo.equals(logoView.getTag()))) {
            ImageLoader.getInstance().displayImage(logo, logoView, logoDisplayListener);
            logoView.setTag(logo);
        }
    }

    /**
     * 绑定专辑数据
     *
     * @param album
     */
    public void bindAlbum(AlbumData album) {
        // A null album changes nothing.
        if (album != null) {
            this.album = album;
            loadLogo(this.album.getLogo());

            if(album.ownerList.size()>0){
                authorName.setText(album.ownerList.get(0).nickname);
                // With no photo, authorImage is hidden.
                if(!TextUtils.isEmpty(album.ownerList.get(0).user_photo)){
                    authorImage.setVisibility(VISIBLE);
                    CommUtils.displayImage(authorImage, album.ownerList.get(0).user_photo, SolteTroApplication.getDjOption());
                } else {
                    authorImage.setVisibility(GONE);
                }
            } else if (album.albumDJDataList.size()>0) {
                authorName.setText(album.albumDJDataList.get(0).name);
                if(!TextUtils.isEmpty(album.albumDJDataList.get(0).logo)){
                    authorImage.setVisibility(VISIBLE);
                    CommUtils.displayImage(authorImage, album.albumDJDataList.get(0).logo, SolteTroApplication.getDjOption());
                    authorImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    authorImage.setVisibility(GONE);
                }
            } else {
                authorImage.setVisibility(GONE);
                authorName.setText("");
            }
            // The count is prefixed with "" so that setText receives a string.
            listenName.setText(album.listened_count);
            booksCount.setText("" + album.collectionCount);

            introText.setText(album.intro);
        }
    }

    /**
     * @param mode
     */
    public void setMode(int mode) {
        // Only stores the mode.
        this.mode = mode;
    }

    private void checkMode() {
        if (mode == 0 || mode != MODE_DEFAULT) {

        }
    }

    /**
     * 绑定community数据
     *
     * @param djRadio
     */
    public void bindCommunity(GetCommunityDetailsData djRadio) {
    }

    /**
     * 隐藏关注按钮
     */
    public void hideFocusButton() {
        // Removes the focus button from the layout entirely, so it takes no space.
        focusButton.setVisibility(View.GONE);
    }
}
