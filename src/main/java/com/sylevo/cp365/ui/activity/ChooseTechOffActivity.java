/*
 * Lets the user pick a department from a list loaded by one of two requests, chosen by the "type"
 * extra, and returns the choice to the caller. ChooseTechOffAdapter reads techOffList straight
 * from this activity and forwards row clicks back here through OnRecyclerViewItemClickListener. A
 * click updates the checked flags, splits the entry's comma-separated types and department ids
 * into two id lists, and finishes with the department name and those lists as result extras. A
 * TechOffHandler is also held, and its pending messages are removed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class ChooseTechOffActivity extends BaseActivity {
    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;

    ArrayList<TechOffZxwzData.DataEntity> techOffList=new ArrayList<TechOffZxwzData.DataEntity>();
    ChooseTechOffAdapter adapter;
    /**
     * Defaults to "0" when the extra is absent: "0" loads the list with getDepartmentListForZxwz,
     * "1" with getDepartmentListForSmyz, and any other value starts no request.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetechoff_layout);
        if(getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter=new ChooseTechOffAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                mRecyclerView.smoothScrollToPosition(position);
                // Tapping a checked row unchecks it; tapping any other row first clears every
                // flag, so at most one row is checked at a time.
                if(techOffList.get(position).isCheck){
                    techOffList.get(position).isCheck = false;
                }else{
                    for(int i = 0;i<techOffList.size();i++){
                        techOffList.get(i).isCheck = false;
                    }
                    techOffList.get(position).isCheck = true;
                }
                view.setBackgroundColor(getResources().getColor(R.color.colorSearchGreen));
                String department1 = "";
                String department2 = "";
                // Types and department ids are parallel comma-separated lists, where the i-th type
                // places the i-th id in a group. For example, types "1,2,1" with ids "10,20,30"
                // give department1 "10,30" and department2 "20".
                String types = techOffList.get(position).getTypes();
                String departids = techOffList.get(position).getDepartIds();
                String[] typesStrings = types.split(",");
                String[] departidsStrings = departids.split(",");
                // If the two lists differ in length, neither group gets any id and both extras are
                // sent as empty strings.
                if(departidsStrings.length==typesStrings.length){
                    for(int i=0;i<typesStrings.length;i++){
                        if(typesStrings[i].equals("1")){
                            if(department1.isEmpty()){
                                department1 = departidsStrings[i];
                            }else{
                                department1 = department1+","+departidsStrings[i];
                            }
                        }
                        // A type that is neither "1" nor "2" leaves its id out of both lists.
                        if(typesStrings[i].equals("2")){
                            if(department2.isEmpty()){
                                department2 = departidsStrings[i];
                            }else{
                                department2 = department2+","+departidsStrings[i];
                            }
                        }
                    }
                }
                    // The result is set and the activity finished on every click, even one that
                    // only unchecked the row.
                    Intent intent = new Intent();
                    intent.putExtra("selecttechoff", techOffList.get(position).getDepartName());
                    intent.putExtra("department1", department1);
                    intent.putExtra("department2", department2);
                    setResult(RESULT_OK, intent);
                    finish();

                adapter.notifyDataSetChanged();
            }
        });
        if(type.equals("0")){
            subscribeWithErrorHandler(appClient.getDepartmentListForZxwz(),
                    new TechOffAllAction(ChooseTechOffActivity.this),new ErrorAction(ChooseTechOffActivity.this));
        }else if(type.equals("1")){
            subscribeWithErrorHandler(appClient.getDepartmentListForSmyz(),
                    new TechOffAction(ChooseTechOffActivity.this),new ErrorAction(ChooseTechOffActivity.this));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued messages so none reach the handler after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Built with a reference to this activity; the messages it acts on are handled in
     * TechOffHandler.
     */
    Handler handler=new TechOffHandler(ChooseTechOffActivity.this);

    /**
     * Implemented in onCreate and passed to the adapter, which supplies the clicked row view and
     * its position.
     */
    public interface OnRecyclerViewItemClickListener {

        /**
         * item被点击时回调
         */
        void onItemClick(View view, int position);

    }
}
