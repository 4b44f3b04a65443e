/*
 * Shows one free-answer question and lets the student attach a photo as their answer. The question
 * is the first item in the CommonProblem's problem list. setData renders that item's HTML in a
 * WebView and picks labels based on whether an answer id exists. The upload button opens a
 * camera/album sheet, and showPicDialog records the choice in type. The picked or captured URI
 * comes back through onActivityResult into cutImage and parse. uploadImage turns it into a File,
 * posts it as multipart, and on success stores the returned URL in imageUrl and on the first item.
 * Two dialogs show the reference answer as HTML with remote images, or the uploaded image.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.classic.adapter.CommonAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.bean.responseBean.MediaUploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Fragment_Reading extends BaseFragment{

    @BindView(R.id.tv_win_score)
    TextView tv_win_score;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_answer_demo)
    TextView tv_answer_demo;
    @BindView(R.id.tv_upload_answer)
    TextView tvUpload;
    @BindView(R.id.uploadStatus)
    TextView uploadStatus;
    @BindView(R.id.uploadLoading)
    ProgressBar progressLoading;
    @BindView(R.id.wv_data)
    WebView wvView;
    Unbinder unbinder;

    private ArrayList<String> data = new ArrayList<>();
    private CommonAdapter<String> adapter;
    private int selectPosition = -1;

    /**
     * answerUrl is the first item's correct field, rendered as HTML by lookAnswer. imageUrl is its
     * answer field, shown as an image by lookMyAnswer and replaced after a successful upload.
     */
    private String answerUrl,imageUrl;

    //拍照选择图片
    protected static final int TAKE_PICTURE = 1;
    /**
     * Request codes are passed to startActivityForResult and matched again in onActivityResult.
     */
    protected static final int CHOOSE_PICTURE = 3;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so one value is shared by every instance of this fragment. takePhoto overwrites it
     * before each camera launch.
     */
    protected static Uri tempUri;
    /**
     * Set by the action sheet before launching. uploadImage uses it to decide how to turn parse
     * into a File.
     */
    private  int type = 0;//0 拍照 1 相册
    /**
     * URI of the image to upload. It is set by cutImage and read by uploadImage.
     */
    private Uri parse;

    private CommonProblem mProblems;
    private int mIndex;

    public Fragment_Reading() {
    }

    /**
     * The problem goes into the arguments under "problem" because onCreateView reads it back from
     * there rather than from the field.
     */
    Fragment_Reading(CommonProblem problems, int i) {
        mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
        mIndex = i;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding a "problem" entry. A fragment built with the empty
        // constructor and no arguments gets null from getArguments() here.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View view = View.inflate(getActivity(), R.layout.homework_reading,null);
        unbinder = ButterKnife.bind(this, view);

        setData();
        return view;
    }

    /**
     * Reads only index 0 of getProblems(), so the list must have at least one item.
     */
    private void setData() {
        tv_win_score.setText("自定义题：本题("+mProblems.getScore()+"分)");
        tv_name.setText(mProblems.getName());

        answerUrl = mProblems.getProblems().get(0).getCorrect();
        imageUrl = mProblems.getProblems().get(0).getAnswer();

        WebSettings localWebSettings1 = wvView.getSettings();
        localWebSettings1.setAllowFileAccess(true);
        localWebSettings1.setDomStorageEnabled(true);
        localWebSettings1.setDatabaseEnabled(true);
        localWebSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        localWebSettings1.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        localWebSettings1.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        localWebSettings1.setSupportZoom(true); //支持缩放
        localWebSettings1.setJavaScriptEnabled(true);//支持js
        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings1.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A non-zero answer id relabels the button to "my answer" and shows the reference-answer
        // link. viewClick relies on these exact label strings to choose between uploading and
        // viewing.
        if (mProblems.getAnswerId() != 0) {
            tvUpload.setText("我的回答");
            tv_answer_demo.setVisibility(View.VISIBLE);
            uploadStatus.setVisibility(View.VISIBLE);
        } else {
            tv_answer_demo.setVisibility(View.GONE);
            tvUpload.setText("上传我的答案");
            if (TextUtils.isEmpty(imageUrl)) {
                uploadStatus.setVisibility(View.GONE);
            } else {
                uploadStatus.setVisibility(View.VISIBLE);
            }
        }
        localWebSettings1.setJavaScriptEnabled(true);
        // Converted from dp to pixels, so on a 3x-density screen 13 becomes 39.
        localWebSettings1.setDefaultFontSize(SizeUtils.dp2px(13));
        String data = mProblems.getProblems().get(0).getProblem();
        // String.replace rewrites every opening video and audio tag, giving each full width and a
        // fixed height.
        data = data.replace("<video", "<video style='width:100%;height:400px' ");
        data = data.replace("<audio", "<audio style='width:100%;height:100px' ");
        wvView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Adds 4% body padding once loading ends. The trailing void 0 makes the
                // javascript: URL evaluate to undefined, so the page is not replaced by the
                // expression's result.
                wvView.loadUrl("javascript:document.body.style.padding=\"4%\"; void 0");
            }
        });
        wvView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }


    /**
     * Reloading when hidden resets the page, including any media it was playing.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            wvView.reload();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Position 0 means camera and position 1 means album. type is set before launching so the
     * later upload can resolve the returned URI correctly.
     */
    private void showPicDialog() {
        final String[] stringItems = { "拍照", "相册"};

        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), stringItems, null);
        dialog.title("上传答案")
                .titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    type = 0;
                    takePhoto();
                }else if(position == 1){
                    type = 1;
                    selectPic();
                }
                dialog.dismiss();
            }
        });

    }

    //打开相机
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Always the same file in the external storage root, so each capture overwrites the last.
        // The camera writes there, which is why the result handler uses tempUri instead of the
        // returned intent.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "temp_image.jpg");
        tempUri = Uri.fromFile(outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    //选择图片
    private void selectPic() {
        Intent intent;
        // Below API 19 a generic image picker is used; otherwise a MediaStore pick returns a
        // content URI, which uploadImage resolves through the DATA column.
        if (Build.VERSION.SDK_INT < 19){
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else{
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, CHOOSE_PICTURE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if(resultCode == Activity.RESULT_OK){
            Uri uri = null;
            switch (requestCode){
                case TAKE_PICTURE:
                    if (tempUri != null){
                        uri = tempUri;
                    }
                    cutImage(uri);
                    break;
                case CHOOSE_PICTURE:
                    cutImage(data.getData());
                    break;
                case CROP_SMALL_PICTURE:
                    uploadImage();
                    break;
            }
        }
    }

    /**
     * 记录图片uri并上传
     * uri 图片uri
     */
    protected void cutImage(Uri uri) {
        // A null URI is only logged. parse becomes null and uploadImage then returns without doing
        // anything.
        if (uri == null) {
            Log.i("uploader", "The uri is not exist.");
        }
        parse = uri;
        uploadImage();
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        if (parse == null) {
            return;
        }
        File file;
        // Album picks are resolved through MediaStore to a file path by reading the first row.
        // Camera picks are file URIs whose path is used directly.
        if(type == 1){
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            //这里开始的第二部分，获取图片的路径：
            Cursor cursor = getActivity().managedQuery(parse, filePathColumn, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picturePath = cursor.getString(column_index);
            file = new File(picturePath);
        }else{
            file = new File(parse.getPath());
        }

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The multipart field is named "file" and carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        progressLoading.setVisibility(View.VISIBLE);
        addDisposable(apiServer.uploadFile(part), new BaseObserver<BaseModel<MediaUploadImgResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MediaUploadImgResponse> requestHomeBean) {
                progressLoading.setVisibility(View.GONE);
                ToastUtils.showShort("上传成功");

                uploadStatus.setVisibility(View.VISIBLE);

                // The URL is stored both locally for lookMyAnswer and on the shared first item so
                // the problem object carries the answer. On error only the spinner is hidden.
                imageUrl = requestHomeBean.getData().getUrl();
                mProblems.getProblems().get(0).setAnswer(requestHomeBean.getData().getUrl());
            }

            @Override
            public void onError(String msg) {
                progressLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvView != null) {
            // The WebView is destroyed before the bindings are released by unbind.
            wvView.destroy();
        }
        unbinder.unbind();
    }

    /**
     * The upload button's action depends on its label. "上传我的答案" opens the picker; the label set
     * when an answer id exists opens the uploaded image instead.
     */
    @OnClick(value = {R.id.tv_upload_answer,R.id.tv_answer_demo,R.id.uploadStatus})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.tv_answer_demo:
                lookAnswer();
                break;
            case R.id.tv_upload_answer:
                String content = tvUpload.getText().toString();
                if(content.equals("上传我的答案")){
                    showPicDialog();
                }else{
                    lookMyAnswer();
                }
                break;
            case R.id.uploadStatus:
                lookMyAnswer();
                break;
        }
    }

    private void lookMyAnswer(){
        // With no uploaded image only a toast is shown; otherwise Glide loads imageUrl into a
        // dialog.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showShort("您暂时没有回答");
            return;
        }

        Dialog dialog = new Dialog(getContext(),R.style.TransDialogStyle);
        dialog.setCancelable(true);
        View inflate = View.inflate(getActivity(), R.layout.dialog_my_answer, null);
        ImageView imageAnswer = inflate.findViewById(R.id.imageAnswer);
        Glide.with(getActivity()).load(imageUrl).into(imageAnswer);
        dialog.setContentView(inflate);
        dialog.show();
    }

    private void lookAnswer(){
        // answerUrl is parsed as HTML, and each img tag is resolved through URLImageParser.
        if (TextUtils.isEmpty(answerUrl)) {
            ToastUtils.showShort("暂时没有答案");
            return;
        }
        Dialog dialog = new Dialog(getContext(),R.style.TransDialogStyle);
        dialog.setCancelable(true);
        View inflate = View.inflate(getActivity(), R.layout.dialog_answer, null);
        TextView tvAnswer = inflate.findViewById(R.id.tvAnswer);
        tvAnswer.setText(Html.fromHtml(answerUrl,new URLImageParser(tvAnswer),null));
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Returns an empty URLDrawable at once, which has zero bounds and takes no space. When Glide
     * delivers the bitmap, the bounds take its size, and re-setting the text makes the TextView
     * lay out again with the image.
     */
    class URLImageParser implements Html.ImageGetter {
        TextView mTextView;
        public URLImageParser(TextView t) {
            this.mTextView = t;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();
            Log.d("ddddddd",source);

            Glide.with(getActivity()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    urlDrawable.bitmap = resource;
                    urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Draws nothing until a bitmap is set, then draws it unscaled at the top-left of its bounds.
     */
    class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if(bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
