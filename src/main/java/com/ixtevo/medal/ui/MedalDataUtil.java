/*
 * Builds the JSON payloads for wearing or swapping medals, and splits a medal-list response into
 * display rows. The three JSON builders take two medal ids (mids) and two 0-based indexes. They
 * shift the indexes to 1-based, wrap one or two MedalJsonData entries in a MedalAdorn2Json, and
 * serialize it with JsonUtils. The two list builders read getResult().getScoreData(): one chunks
 * it into rows of three in order, and the other groups it by pid in first-seen order. Every method
 * is static and keeps no state.
 */
package com.ixtevo.medal.ui;

import com.ixtevo.medal.ui.model.bean.MedalBean;
import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.entity.medal.entity.MedalAdorn2Json;
import com.ixnetor.common.entity.medal.entity.RespMedalListBean;
import com.ixnetor.common.entity.medal.entity.RespScoreOrGloryDataBean;

import java.util.ArrayList;
import java.util.List;

public class MedalDataUtil {

    /**
     * 返回佩戴勋章时需要的json
     */
    public static String getJsonFromAdornMedalType(long outMid, long inMid, int outMedalIndex, int inMedalIndex) {

        // Yields one entry {inMid, outMedalIndex + 1} when outMid <= 0 or inMedalIndex is -1.
        // Otherwise it yields two entries that swap positions: outMid 7, inMid 9, outMedalIndex 0
        // and inMedalIndex 2 give [{9, 1}, {7, 3}].
        List<MedalAdorn2Json.MedalJsonData> list = new ArrayList<>();
        MedalAdorn2Json bean = new MedalAdorn2Json();

        if (outMid > 0) {
            //当index为-1的时候，表示用户从已有的勋章装备到空位置
            if (inMedalIndex == -1) {
                MedalAdorn2Json.MedalJsonData data = new MedalAdorn2Json.MedalJsonData();
                data.setMid(inMid);
                data.setIndex(outMedalIndex + 1);
                list.add(data);
            } else {

                MedalAdorn2Json.MedalJsonData dataIn = new MedalAdorn2Json.MedalJsonData();
                dataIn.setMid(inMid);
                dataIn.setIndex(outMedalIndex + 1);
                list.add(dataIn);

                MedalAdorn2Json.MedalJsonData dataOut = new MedalAdorn2Json.MedalJsonData();
                dataOut.setMid(outMid);
                dataOut.setIndex(inMedalIndex + 1);
                list.add(dataOut);
            }

        } else {
            MedalAdorn2Json.MedalJsonData data = new MedalAdorn2Json.MedalJsonData();
            data.setMid(inMid);
            data.setIndex(outMedalIndex + 1);
            list.add(data);
        }
        bean.setJsonData(list);
        return JsonUtils.formatToJson(bean);

    }

    /**
     * Always emits two entries: outMid at outMedalIndex's slot, then inMid at inMedalIndex's slot.
     * Each index maps -1 to 0 and any other i to i + 1, so indexes -1 and 2 become 0 and 3.
     */
    public static String getJsonFromAdornMedalType1(long outMid, long inMid, int outMedalIndex, int inMedalIndex) {

        List<MedalAdorn2Json.MedalJsonData> list = new ArrayList<>();
        MedalAdorn2Json bean = new MedalAdorn2Json();
        MedalAdorn2Json.MedalJsonData dataIn = new MedalAdorn2Json.MedalJsonData();
        dataIn.setMid(outMid);
        if (outMedalIndex == -1) {
            dataIn.setIndex(0);
        } else {
            dataIn.setIndex(outMedalIndex + 1);
        }


        MedalAdorn2Json.MedalJsonData dataOut = new MedalAdorn2Json.MedalJsonData();
        dataOut.setMid(inMid);
        if (inMedalIndex == -1) {
            dataOut.setIndex(0);
        } else {
            dataOut.setIndex(inMedalIndex + 1);
        }
        list.add(dataIn);
        list.add(dataOut);
        bean.setJsonData(list);
        return JsonUtils.formatToJson(bean);
    }

    /**
     * json格式传入mid
     */
    public static String getJsonFromExchangeAdornType(long outMid, long inMid, int outMedalIndex, int inMedalIndex) {
        MedalAdorn2Json bean = null;
        // Produces the same entries as getJsonFromAdornMedalType, but with outMid > 0 the second
        // entry is always added, so inMedalIndex -1 gives {outMid, 0}.
        if (outMid <= 0) {
            bean = new MedalAdorn2Json();
            MedalAdorn2Json.MedalJsonData dataIn = new MedalAdorn2Json.MedalJsonData();
            dataIn.setMid(inMid);
            dataIn.setIndex(outMedalIndex + 1);
            List<MedalAdorn2Json.MedalJsonData> list = new ArrayList<>();
            list.add(dataIn);
            bean.setJsonData(list);
        } else {
            bean = new MedalAdorn2Json();
            MedalAdorn2Json.MedalJsonData dataIn = new MedalAdorn2Json.MedalJsonData();
            dataIn.setMid(inMid);
            dataIn.setIndex(outMedalIndex + 1);

            MedalAdorn2Json.MedalJsonData dataOut = new MedalAdorn2Json.MedalJsonData();
            dataOut.setMid(outMid);
            dataOut.setIndex(inMedalIndex + 1);

            List<MedalAdorn2Json.MedalJsonData> list = new ArrayList<>();
            list.add(dataIn);
            list.add(dataOut);
            bean.setJsonData(list);

        }
        return JsonUtils.formatToJson(bean);
    }

    /**
     * Expects getResult() to be non-null; a null or empty scoreData gives an empty list.
     */
    public static List<MedalBean> getMedalList(RespMedalListBean respMedalListBean) {
        List<MedalBean> mList = new ArrayList<>();
        if (respMedalListBean.getResult().getScoreData() == null || respMedalListBean.getResult().getScoreData().isEmpty()) {
            return mList;
        }
        List<RespScoreOrGloryDataBean> dataList = respMedalListBean.getResult().getScoreData();
        int min = 3;
        List<RespScoreOrGloryDataBean> medalList;//当前需要获取的勋章列表值
        /**勋章数量除以3*/
        int size = dataList.size() / min;
        // Example: 7 medals give size 2 and yushu 1, so the rows hold items 0-2, 3-5 and then 6
        // alone.
        int yushu = dataList.size() % min;
        for (int i = 0; i < size; i++) {
            MedalBean medalBean = new MedalBean();
            medalList = new ArrayList<>();


            // Each full row copies three consecutive items, keeping the response order.
            for (int j = i * 3; j < (i + 1) * 3; j++) {
                medalList.add(dataList.get(j));
            }

            medalBean.setMedalList(medalList);
            mList.add(medalBean);
        }

        /**如果有余数***/
        if (yushu > 0) {
            // The final partial row holds the 1 or 2 leftover items.
            MedalBean medalBean = new MedalBean();
            medalList = new ArrayList<>();
            for (int j = size * 3; j < dataList.size(); j++) {
                medalList.add(dataList.get(j));
            }
            medalBean.setMedalList(medalList);
            mList.add(medalBean);
        }

        return mList;
    }



    /**
     * Expects a non-null getResult().getScoreData(); an empty list yields an empty result.
     */
    public static List<MedalBean> getMedalList1(RespMedalListBean respMedalListBean) {
        List<MedalBean> mList = new ArrayList<>();
        List<Long> pids = new ArrayList<>();
        // The first pass collects distinct pids in order of first appearance; contains compares
        // them with equals.
        for (int i = 0; i < respMedalListBean.getResult().getScoreData().size(); i++) {
            if (!pids.contains(respMedalListBean.getResult().getScoreData().get(i).getPid())) {
                pids.add(respMedalListBean.getResult().getScoreData().get(i).getPid());
            }
        }

        // The second pass scans the whole list once per pid, so the cost grows with items times
        // distinct pids. For example, pids 5, 5, 8, 5 give the groups [items 0, 1, 3] and [item
        // 2].
        for (int i = 0; i < pids.size(); i++) {
            MedalBean mb = new MedalBean();
            List<RespScoreOrGloryDataBean> data = new ArrayList<>();
            for (int j = 0; j < respMedalListBean.getResult().getScoreData().size(); j++) {
                if (pids.get(i) == respMedalListBean.getResult().getScoreData().get(j).getPid()) {
                    data.add(respMedalListBean.getResult().getScoreData().get(j));
                }
            }
            mb.setMedalList(data);
            mList.add(mb);

        }
        return mList;
    }
}
