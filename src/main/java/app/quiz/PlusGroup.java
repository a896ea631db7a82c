/*
 * Builds the plus section from string-array resources instead of the database. getGroups reads the
 * list of group ids, finds each group's details array by name and creates one group from it.
 * loadGroupItems later takes a group's key, finds that group's title and content arrays, and pairs
 * them into items.
 */
package app.quiz;

import android.content.res.Resources;
import android.util.Log;

import com.williems.linformatique.R;

import plus.PlusItem;

import java.util.ArrayList;
import java.util.List;

public class PlusGroup {
    /**
     * Replaced by a fresh list on every getGroups call, so it holds the most recent result.
     */
    public static List<PlusGroup> groups;
    private String content;
    private String title;
    private String key;
    /**
     * details must hold at least three entries: title, key and content, in that order. The key is
     * lowercased, so "Tips" becomes "tips", the form loadGroupItems adds to resource names.
     */
    public PlusGroup(String[] details) {
        title = details[0];
        key = details[1].toLowerCase();
        content = details[2];
    }

    public static List<PlusGroup> getGroups(){
        PlusGroup.groups = new ArrayList<>();
        String[] plusGroupsIds = QuizApplication.getAppContext().getResources().getStringArray(R.array.plus_groups_ids);
        for(String plusGroupId : plusGroupsIds){
            String plusGroupDetailsId = QuizApplication.isDebugMode() ?
                    "com.example.linformatique:array/plus_group_details_" + plusGroupId :
                    "com.example.linformatique:array/plus_group_details_" + plusGroupId;
            // With null type and package, getIdentifier parses the whole "package:type/name"
            // string. It returns 0 for an unknown name, and getStringArray(0) then throws.
            int plusGroupDetailsIdInt = QuizApplication.getAppContext().getResources().getIdentifier(plusGroupDetailsId,  null, null);
            String[] plusGroupDetails = QuizApplication.getAppContext().getResources().getStringArray(plusGroupDetailsIdInt);
            PlusGroup plusGroup = new PlusGroup(plusGroupDetails);
            PlusGroup.groups.add(plusGroup);
        }
        return groups;
    }



    public static List<PlusItem> loadGroupItems(String plusGroupKey){
        Log.e("goup id", plusGroupKey);
        // The key completes both resource names; key "tips" looks up plus_groups_data_title_tips
        // and plus_groups_data_content_tips.
        String plusGroupDataIdTitle = QuizApplication.getAppContext().getPackageName()+ ":array/plus_groups_data_title_" + plusGroupKey;
        String plusGroupDataIdContent = QuizApplication.getAppContext().getPackageName()+ ":array/plus_groups_data_content_" + plusGroupKey;
        Resources res = QuizUtils.getAppResources();
        int plusGroupDataIdTitleInt = res.getIdentifier(plusGroupDataIdTitle,  null, null);
        int plusGroupDataIdContentInt = res.getIdentifier(plusGroupDataIdContent,  null, null);
        String[] plusGroupDataTitles = res.getStringArray(plusGroupDataIdTitleInt);
        String[] plusGroupDataContents= res.getStringArray(plusGroupDataIdContentInt);
        List<PlusItem> plusItemList = new ArrayList<PlusItem>();
        // Titles and contents pair by index. If their counts differ, no items are built and an
        // empty list is returned.
        if(plusGroupDataTitles.length == plusGroupDataContents.length){
            int counter = 0;
            //create items
            for(String i : plusGroupDataTitles){
                PlusItem item = new PlusItem();
                item.setTitle(i);
                item.setContent(plusGroupDataContents[counter]);
                plusItemList.add(item);
                counter+=1;
            }
        }else{
            Log.e("error", "Length mismatch");
        }
        return plusItemList;
    }

    public String getKey() {
        return key;
    }
    public String getContent() {
        return content;
    }
    public String getTitle() {
        return title;
    }

}
