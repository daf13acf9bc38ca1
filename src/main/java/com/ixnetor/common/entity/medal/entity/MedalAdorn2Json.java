package com.ixnetor.common.entity.medal.entity;

import java.util.List;

/**
 * The request body that wears medals: which medal goes to which slot (slot 0 takes it off).
 */
public class MedalAdorn2Json {
    private List<MedalJsonData> jsonData;

    public List<MedalJsonData> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<MedalJsonData> jsonData) {
        this.jsonData = jsonData;
    }

    public static class MedalJsonData {
        private long mid;
        private int index;

        public long getMid() {
            return mid;
        }

        public void setMid(long mid) {
            this.mid = mid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
