/*
 * Lets the user pick a test level and then a test paper for one campus, and opens the chosen paper
 * as a test. onCreate requests the campus's levels, which fill the level spinner. Choosing a level
 * clears the paper choice, forces the paper spinner back to its hint and requests that level's
 * papers. The test button needs both choices; it then fetches the paper's share record by its
 * short link and launches HomeWorkRightTabActivity with the returned id in test mode.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.HomeWorkRightTabActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.bean.requestBean.CampusIdResuest;
import com.elvetra.barablah.bean.requestBean.ShortUrlRequest;
import com.elvetra.barablah.bean.requestBean.TestPageRquest;
import com.elvetra.barablah.bean.responseBean.ShortUrlResponse;
import com.elvetra.barablah.bean.responseBean.TestLeveResponse;
import com.elvetra.barablah.bean.responseBean.TestPageResponse;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTestDialog extends Dialog {
    public HomeTestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * -1 means nothing chosen; both must be 0 or more before the test button acts. currentLevel
     * indexes levelList and currentPage indexes pageList.
     */
    private int currentLevel=-1;
    private int currentPage=-1;
    private MaterialSpinner levelSpinner;
    private MaterialSpinner paperSpinner;
    private List<TestLeveResponse.DataBean.ItemsBean> levelList=new ArrayList<>();
    private List<TestPageResponse.DataBean.ItemsBean> pageList=new ArrayList<>();
    private int campusId;
    private RxFragment rxFragment;

    /**
     * id is the campus id sent with both the level and the paper requests.
     */
    public HomeTestDialog(@NonNull Context context, RxFragment rxFragment, int id) {
        super(context);
        this.rxFragment=rxFragment;
        this.campusId=id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_test, null);
        levelSpinner = view.findViewById(R.id.sp_2);
        paperSpinner = view.findViewById(R.id.sp_3);
        QMUIButton bt_close= view.findViewById(R.id.bt_close);
        QMUIButton bt_test= view.findViewById(R.id.bt_test);
        getTestLevelList();
        bt_close.setOnClickListener(v->{
            dismiss();
        });
        bt_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both spinners need a selection, otherwise a toast asks the user to choose a
                // paper first.
                if(currentLevel>=0&&currentPage>=0){
                    getShortUrl();
                }else {
                    Toast.makeText(rxFragment.getContext(),"请您先选择测试的试卷", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //取消标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(view);

        levelSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                currentLevel=position;
                // Clears the paper index so a paper from the previously chosen level cannot be
                // submitted.
                currentPage=-1;
                setPrivateValue();
                // position indexes levelList, whose order matches the spinner items built from it.
                getTestPaperList(levelList.get(position).getId());
            }
        });
        paperSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                currentPage=position;
            }
        });
    }
    /**
     * Uses reflection to set MaterialSpinner's private nothingSelected flag to true so the paper
     * spinner shows its hint again; if the field can't be found or set, the exception is printed
     * and the spinner is left as it was.
     */
    private void setPrivateValue(){
        try{
        Field field = paperSpinner.getClass().getDeclaredField("nothingSelected");
        field.setAccessible(true);
        field.setBoolean(paperSpinner, true);}catch (Exception e){
            e.printStackTrace();
        }
    }
    private void getTestLevelList( ) {
        CampusIdResuest campusIdResuest=new CampusIdResuest();
        campusIdResuest.setCampusId(campusId);
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getTestLevelList(campusIdResuest),rxFragment,new RetrofitCallBack<TestLeveResponse>(){

            @Override
            public void onSuccess(TestLeveResponse response) {
                TestLeveResponse.DataBean data = response.getData();
                if(data.getItems()!=null&&data.getItems().size()>0){
                    // Levels are appended, not replaced; this runs once per onCreate, when
                    // levelList is still empty. If no levels come back, both spinners stay
                    // unfilled.
                    levelList.addAll(data.getItems());
                    List<String>  temp=new ArrayList<>();
                    for (int i=0;i<levelList.size();i++){
                        temp.add(data.getItems().get(i).getLevelName());
                    }
                    levelSpinner.setItems(temp);
                    setPrivateValue();
                    paperSpinner.setHint("请选择您想测试的试卷");
                    // The paper spinner starts with an empty list and only its hint until a level
                    // is chosen.
                    paperSpinner.setItems(Arrays.asList());
                }
            }

            @Override
            public void onRequestError(TestLeveResponse response) {

            }
        });
    }
    private void getTestPaperList(int levelId){
        TestPageRquest request=new TestPageRquest();
        request.setCampusId(campusId);
        request.setLevel_id(levelId);
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getTestPaperList(request),rxFragment,new RetrofitCallBack<TestPageResponse>(){

            @Override
            public void onSuccess(TestPageResponse response) {
                TestPageResponse.DataBean data = response.getData();
                // An empty paper result clears pageList and the spinner items.
                pageList.clear();
                if(data.getItems()!=null&&data.getItems().size()>0){
                    pageList.addAll(data.getItems());
                    List<String>  temp=new ArrayList<>();
                    for (int i=0;i<pageList.size();i++){
                        temp.add(pageList.get(i).getPaperName());
                    }
                    paperSpinner.setItems(temp);
                }else {
                    paperSpinner.setItems(Arrays.asList());
                }
            }

            @Override
            public void onRequestError(TestPageResponse response) {

            }
        });
    }
    private void getShortUrl(){
        ShortUrlRequest request =new ShortUrlRequest();
        // The paper's short link goes both into the request body and onto the end of the request
        // path.
        request.setShortUrl(pageList.get(currentPage).getShortlinkurl());
       RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getShortUrl("/api/study/share/get/"+pageList.get(currentPage).getShortlinkurl(),request), rxFragment, new RetrofitCallBack<ShortUrlResponse>() {
           @Override
           public void onSuccess(ShortUrlResponse response) {
               if(response!=null){
                   if(response.getData()!=null){
                       Intent intent=new Intent(rxFragment.getContext(), HomeWorkRightTabActivity.class);
                       // The returned id goes through its string form into a long and is passed as
                       // "id", with "isTest" set to true.
                       long testId= Long.parseLong(response.getData().getId()+"");
                       intent.putExtra("id",testId);
                       intent.putExtra("isTest",true);
                       // The dialog closes before the activity starts; a null response or missing
                       // data shows a failure toast and leaves it open.
                       dismiss();
                       ActivityUtils.startActivity(intent);
                   }else {
                       Toast.makeText(rxFragment.getContext(),"领取试卷失败",Toast.LENGTH_SHORT).show();
                   }
               }else {
                   Toast.makeText(rxFragment.getContext(),"领取试卷失败",Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onRequestError(ShortUrlResponse response) {

           }
       });
    }
}
