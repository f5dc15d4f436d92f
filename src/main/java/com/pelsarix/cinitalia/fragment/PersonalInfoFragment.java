/*
 * Lets the user change the nickname and the avatar. The avatar comes from the camera or the
 * gallery, passes through ImageEditActivity, is decoded at a reduced size, re-encoded,
 * Base64-encoded and uploaded. On success it is shown in place and the finish button is enabled.
 * The finish button uploads a nickname of 1 to 13 characters; otherwise it just closes the screen.
 * The camera target path is kept in the "SolteTro" preferences so that onActivityResult can find
 * it. Both uploads report back through the shared handler.
 */
package com.pelsarix.cinitalia.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.soltetro.protocol.UpUserPhotoData;
import cn.soltetro.protocol.UploadUserInfoData;
import cn.soltetro.protocol.upUserPhotoPage;
import cn.soltetro.utils.Base64Utils;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.widget.ChooseImgDialog;
import cn.soltetro.widget.OvalImageView;

import com.pelsarix.cinitalia.ImageEditActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PersonalInfoFragment extends BaseInitFragment {
    private OvalImageView avatarView;
    private EditText nicknameEdit;
    private Button finishButton;
    private ChooseImgDialog imageDialog;
    /**
     * Set after a successful photo upload and never cleared, so the finish button stays enabled
     * even when the nickname field is empty.
     */
    private boolean hasNewPhoto = false;

    @Override
    public void initViews() {
        avatarView = (OvalImageView) rootView.findViewById(R.id.iv_head);
        nicknameEdit = (EditText) rootView.findViewById(R.id.et_nickname);
        finishButton = (Button) rootView.findViewById(R.id.btn_finish);
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFinishButton();
            }
        });
        avatarView.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    private void updateFinishButton() {
        // Example: with no new photo, an empty field or a 14-character name disables the button,
        // while "Anna" enables it.
        finishButton.setEnabled(hasNewPhoto || isNicknameValid(nicknameEdit.getText().toString()));
    }

    private boolean isNicknameValid(String nickname) {
        // length() counts UTF-16 units, so characters outside the BMP count as two each.
        return !TextUtils.isEmpty(nickname) && nickname.length() <= 13;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The image-choice dialog is created on the first tap and reused afterwards.
            case R.id.iv_head:
                if (imageDialog == null) {
                    imageDialog = new ChooseImgDialog(v.getContext());
                    imageDialog.setOnChooseListener(imageDialogListener);
                }
                imageDialog.show();
                break;
            case R.id.btn_finish:
                String nickname = nicknameEdit.getText().toString();
                // An invalid nickname closes the screen without an upload. The button can only be
                // enabled in that state after a photo has already been uploaded on its own.
                if (isNicknameValid(nickname)) {
                    uploadNickname(nickname);
                } else {
                    Navigator.goBack(getActivity());
                }
                break;
        }
    }

    /**
     * The nickname goes in the field unk. This fragment's handler is passed in; its 320 case
     * refreshes user info and closes the screen, and its 321 case shows a failure toast.
     */
    private void uploadNickname(String nickname) {
        UploadUserInfoData data = new UploadUserInfoData();
        data.unk = nickname;
        AccountManager.getInstance().uploadUserInfo(handler, data, null);
    }

    /**
     * For the camera, the target path is saved to preferences before launching, and
     * onActivityResult reads it back for requestCodeCapture. For the gallery, any image type may
     * be picked.
     */
    private ChooseImgDialog.OnChooseListener imageDialogListener  = new ChooseImgDialog.OnChooseListener() {

        @Override
        public void onChoose(int nID) {
            // 0: camera, 1: gallery
            if (nID == 0) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("SolteTro", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString("flag", "0").commit();//标示0表示拍照获取图像

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name is the current time in milliseconds, so each capture gets a new
                // <millis>.jpg under gFileFolderUpImage.
                String path = String.format(SolteTroApplication.gFileFolderUpImage + "/%d.jpg", System.currentTimeMillis());
                sharedPreferences.edit().putString("photoPath",path).commit();//保存图像地址
                Uri localUri = Uri.fromFile(new File(path));
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
                startActivityForResult(intent, requestCodeCapture);

            } else if(nID == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, requestCodePick);
            }
        }
    };

    /**
     * The edited image returned by ImageEditActivity. It is used for the upload and decoded again
     * for display once the upload succeeds.
     */
    private byte[] photoBytes;
    private final int requestCodeCapture = 11;
    private final int requestCodePick = 12;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The gallery URI is passed to the editor both as the "imageUri" extra and as the intent
        // data.
        if (requestCode == requestCodePick) {
            ContentResolver localContentResolver = getActivity().getContentResolver();
            Uri localUri = data.getData();
            Intent intent = new Intent();
            intent.setClass(getActivity(), ImageEditActivity.class);
            intent.putExtra("imageUri", localUri);
            intent.setData(localUri);
            startActivityForResult(intent, ImageEditActivity.REQUEST_CODE);
        } else if (requestCode == requestCodeCapture) {
            //获取路径
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("SolteTro", Context.MODE_PRIVATE);
            // Falls back to "" when no path was stored.
            String path = sharedPreferences.getString("photoPath", "");
            ContentResolver localContentResolver = getActivity().getContentResolver();
            Uri localUri = Uri.fromFile(new File(path));
            Intent intent = new Intent();
            intent.setClass(getActivity(), ImageEditActivity.class);
            intent.setData(localUri);
            startActivityForResult(intent, ImageEditActivity.REQUEST_CODE);
        } else if (requestCode == ImageEditActivity.REQUEST_CODE) {
            // The edited image arrives as the "bitmap" byte-array extra.
            photoBytes = data.getExtras().getByteArray("bitmap");
            uploadPhoto();
        }
    }

    /**
     * Does nothing when there are no bytes. The progress dialog it shows is hidden by the handler
     * on either MSG_WHAT_OK or MSG_WHAT_FAIL.
     */
    private void uploadPhoto() {
        if (photoBytes != null) {
            getMsgDialog2().showProgress(R.string.uploading, true);
            UpUserPhotoData data = new UpUserPhotoData();
            Bitmap bmp = decodeSampledBitmap(photoBytes);
            // The bytes are decoded and re-encoded as JPEG at quality 100 before Base64, matching
            // the "jpg" type sent with them.
            data.phc = new String(Base64Utils.encode(bitmapToPngBytes(bmp)));
            data.phe = "jpg";
            upUserPhotoPage page = new upUserPhotoPage(data, handler, null);
            page.setShowWaitDialogState(false);
            page.refresh(null, data, handler, null);
        }
    }

    private byte[] bitmapToPngBytes(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Decodes twice: the first pass reads only the bounds and the second decodes with inSampleSize
     * set. Any exception is logged and null is returned.
     */
    private Bitmap decodeSampledBitmap(byte[] data) {
        Bitmap bitmap = null;
        try {
            ContentResolver contentResolver = getActivity().getContentResolver();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Calculate inSampleSize
            int width = options.outWidth;
            int height = options.outHeight;
            int imageSize = width <= height ? width : height;
            // base is the shorter side divided by 160. Example: 1200x800 gives 800/160 = 5, which
            // leads to inSampleSize 6; a shorter side under 160 gives 1.
            int base = imageSize / 160;

            if (base < 1) {
                options.inSampleSize = 1;
            } else if (base >= 1 && base < 2) {
                options.inSampleSize = 2;
            } else if (base >= 2 && base < 3) {
                options.inSampleSize = 3;
            } else if (base >= 3 && base < 4) {
                options.inSampleSize = 4;
            } else if (base >= 4 && base < 5) {
                options.inSampleSize = 5;
            } else if (base >= 5 && base < 6) {
                options.inSampleSize = 6;
            } else if (base >= 6 && base < 7) {
                options.inSampleSize = 7;
            } else if (base >= 7 && base < 8) {
                options.inSampleSize = 8;
            } else if (base >= 8 && base < 9) {
                options.inSampleSize = 9;
            } else if (base >= 9 && base < 10) {
                options.inSampleSize = 10;
            } else if (base >= 10 && base < 11) {
                options.inSampleSize = 11;
            } else if (base >= 11 && base < 12) {
                options.inSampleSize = 12;
            } else if (base >= 12 && base < 13) {
                options.inSampleSize = 13;
            } else if (base >= 13 && base < 14) {
                options.inSampleSize = 14;
            } else if (base >= 14 && base < 15) {
                options.inSampleSize = 15;
            } else if (base >= 15 && base < 16) {
                options.inSampleSize = 16;
            } else if (base >= 16 && base < 17) {
                options.inSampleSize = 17;
            }else if (base >= 17 && base < 18) {
                options.inSampleSize = 17;
            }else if (base >= 18 && base < 19) {
                options.inSampleSize = 19;
            }else if (base >= 19 && base < 20) {
                options.inSampleSize = 20;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // With inJustDecodeBounds back to false, this pass decodes the pixels at the reduced
            // size.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return bitmap;
    }

    /**
     * Messages 320 and 321 carry the nickname result, and the upUserPhotoPage constants carry the
     * photo result. super.dispatchMessage runs first.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 320:
                    // 编辑成功返回
                    AccountManager.getInstance().refreshUserInfo();
                    Navigator.goBack(getActivity());
                    break;
                case 321:
                    showToast(R.string.up_nickname_fail);
                    break;
                // photo uploaded
                case upUserPhotoPage.MSG_WHAT_OK:
                {
                    AccountManager.getInstance().refreshUserInfo();
                    // Decodes the full photoBytes for display, not the downsampled copy that was
                    // uploaded.
                    Bitmap bmp = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                    avatarView.setImageBitmap(bmp);
                    finishButton.setEnabled(true);
                    // Because hasNewPhoto is now set, later edits to the nickname cannot disable
                    // the finish button again.
                    hasNewPhoto = true;
                    getMsgDialog2().hide();
                }
                break;
                case upUserPhotoPage.MSG_WHAT_FAIL:
                    getMsgDialog2().hide();
                    showToast(R.string.upload_fail);
                    break;
            }
        }
    };
}
