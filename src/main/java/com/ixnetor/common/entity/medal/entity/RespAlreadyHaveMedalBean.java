/*
 * Medal-wearing response holding a list of slots in result and a tip string. Only the first three
 * entries of result are treated as wearing slots, and a slot counts as filled when its mid is
 * above zero. The lookup methods scan that window, and getAdornJson calls getAdornInfoTypeFromList
 * to decide what goes into the JSON it builds.
 */
package com.ixnetor.common.entity.medal.entity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RespAlreadyHaveMedalBean extends BaseBean{

    private List<RespMedalAdornResult> result;

    public List<RespMedalAdornResult> getResult() {
        return result;
    }

    public void setResult(List<RespMedalAdornResult> result) {
        this.result = result;
    }

    public String getManageTips() {
        return manageTips;
    }

    public void setManageTips(String manageTips) {
        this.manageTips = manageTips;
    }

    private String manageTips;

    /**
     * 获取当前勋章佩戴的种类。
     */
    public int getAdornInfoTypeFromList(){
        List<RespMedalAdornResult> tmpResult = new ArrayList<>();
        // Caps the scan at three entries; result must be set before any of these methods run.
        if(result.size() > 3){
            tmpResult.addAll(result.subList(0, 3));
        } else {
            tmpResult.addAll(result);
        }

        // Returns the index of the first empty slot, e.g. mids [8, 0, 5] give 1.
        for (int i = 0; i < tmpResult.size(); i++) {
            if(result.get(i).getMid() > 0){
                continue;
            }
            return i;
        }
        // 前面的栏位都已佩戴
        if(!tmpResult.isEmpty() && tmpResult.get(0).getMid() > 0){
            // 4 means every checked slot is filled; an empty list falls through to 0, the same
            // value as an empty first slot.
            return 4;
        }
        return 0;
    }
    /**
     * 当前勋章佩戴的位置，未佩戴返回-1
     */
    public int getAdornCurrentMedalPoi(long mid){
        List<RespMedalAdornResult> tmpResult = new ArrayList<>();
        if(result.size() > 3){
            tmpResult.addAll(result.subList(0, 3));
        } else {
            tmpResult.addAll(result);
        }
        for (int i = 0; i < tmpResult.size(); i++) {
            // Matches by mid alone, so a mid of 0 returns the first empty slot, and any hit lies
            // in 0 to 2.
            if(tmpResult.get(i).getMid() == mid){
                return i;
            }
        }
        return -1;
    }

    public boolean isCurrentMedalAdorned(long mid){
        List<RespMedalAdornResult> tmpResult = new ArrayList<>();
        if(result.size() > 3){
            tmpResult.addAll(result.subList(0, 3));
        } else {
            tmpResult.addAll(result);
        }
        // Scans the same window as getAdornCurrentMedalPoi and is true exactly when that method
        // would return something other than -1.
        boolean adorned = false;
        for (int i = 0; i < tmpResult.size(); i++) {
            if(tmpResult.get(i).getMid() == mid){
                adorned = true;
                break;
            }
        }
        return adorned;
    }

    /**
     * 获取佩戴的json
     */
    public String getAdornJson(long currentMid, int adorn_position){
        MedalAdorn2Json mMedalAdorn2Json = new MedalAdorn2Json();
        List<MedalAdorn2Json.MedalJsonData> jsonData = new ArrayList<>();

        MedalAdorn2Json.MedalJsonData mMedalJsonData = new MedalAdorn2Json.MedalJsonData();
        mMedalJsonData.setMid(currentMid);
        mMedalJsonData.setIndex(adorn_position);
        jsonData.add(mMedalJsonData);
        // When every checked slot is full, the entries at 0 and 1 are added with indexes 2 and 3,
        // e.g. mids [5, 7, 9] with currentMid 12 and adorn_position 1 give (12,1), (5,2), (7,3).
        if(getAdornInfoTypeFromList() == 4){
            MedalAdorn2Json.MedalJsonData mMedalJsonData1 = new MedalAdorn2Json.MedalJsonData();
            mMedalJsonData1.setMid(getResult().get(0).getMid());
            mMedalJsonData1.setIndex(2);
            jsonData.add(mMedalJsonData1);
            MedalAdorn2Json.MedalJsonData mMedalJsonData2 = new MedalAdorn2Json.MedalJsonData();
            mMedalJsonData2.setMid(getResult().get(1).getMid());
            mMedalJsonData2.setIndex(3);
            jsonData.add(mMedalJsonData2);

        }
        mMedalAdorn2Json.setJsonData(jsonData);
        return JsonUtils.formatToJson(mMedalAdorn2Json);
    }

}
