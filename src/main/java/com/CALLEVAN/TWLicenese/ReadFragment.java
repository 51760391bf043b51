/*
 * Shows the ten question bank titles in a plain list and, on a tap, starts ReadFragmentChild with
 * the tapped position and the whole title array. The position alone picks the bank, so the order
 * of indexArray must match the switch in ReadFragmentChild.readingSelect.
 */
package com.CALLEVAN.TWLicenese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ReadFragment  extends Fragment{
	private View ReadFragmentView;
	private String value ="";
	private Fragment Child;
	private ListView ReadIndexListView;
	private  String[] indexArray;
	
	public void onAttach (Activity activity){
        super.onAttach(activity);



    }
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
    ReadFragmentView=inflater.inflate(R.layout.fragment_read, container,false);
    
    				
    // createListTitle looks up the ListView inside ReadFragmentView, so the inflate above has to
    // come first.
    createListTitle();
    
    
    return ReadFragmentView;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}







    /**
     * 標題類型清單函式	
     * 創建清單前先建立清單陣列
     * 再將Adapter載入清單
     * 最後要將清單行為定義一下
     * */
    public void createListTitle() {
    	
       ReadIndexListView = (ListView) ReadFragmentView.findViewById(R.id.readIndexListView);
       // Motorcycle rules and signs, car rules and signs, then mechanics, each as true/false
       // before choice; positions 0 to 9 here are the cases of the receiving activity's switch.
       indexArray = new String[]{
	                    "機車法規是非",
						"機車法規選擇",
	                    "機車號誌是非",
						"機車號誌選擇",		                    
	                    "汽車法規是非",
						"汽車法規選擇",
	                    "汽車號誌是非",
						"汽車號誌選擇",
						"機械常識是非",
						"機械常識選擇"};
       
       ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, indexArray);
       ReadIndexListView.setAdapter(adapter);
       
       // 點選項目後以其位置開啟對應題庫
  	     ReadIndexListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
  	    	 @Override
  	    	 public void onItemClick(AdapterView<?> parent, View view,int position, long id){
  	    		changeFragment(position);
  	    	 	}//OnItemClick
  	    });    
   }//createListTitle
    private void changeFragment(int position){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		
		// Both keys are read back by name in ReadFragmentChild.onCreate, so renaming one side
		// breaks the lookup there.
		bundle.putInt("Read_type",position);
		bundle.putStringArray("Read_index", indexArray);
		intent.putExtras(bundle);
		intent.setClass(getActivity(),ReadFragmentChild.class);
		startActivityForResult(intent,1);	
 	}
    
}
