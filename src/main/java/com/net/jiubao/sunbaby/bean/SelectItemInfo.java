/*
 * Holds four int indices, two release and two selected, each starting at 0. Plain setters store
 * them with no range checks, so negative or out-of-range values are kept as given.
 */
package com.net.jiubao.sunbaby.bean;

public class SelectItemInfo {
    private int V_Release_Index = 0;
    private int H_Release_Index = 0;
    private int V_Selected_Index = 0;
    private int H_Selected_Index = 0;

    public int getV_Release_Index() {
        return V_Release_Index;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment still targets the field.
     */
    public void setV_Release_Index(int v_Release_Index) {
        V_Release_Index = v_Release_Index;
    }

    public int getH_Release_Index() {
        return H_Release_Index;
    }

    public void setH_Release_Index(int h_Release_Index) {
        H_Release_Index = h_Release_Index;
    }

    public int getV_Selected_Index() {
        return V_Selected_Index;
    }

    public void setV_Selected_Index(int v_Selected_Index) {
        V_Selected_Index = v_Selected_Index;
    }

    public int getH_Selected_Index() {
        return H_Selected_Index;
    }

    public void setH_Selected_Index(int h_Selected_Index) {
        H_Selected_Index = h_Selected_Index;
    }
}
