/*
 * Holds one named, sortable on/off item with a category code and a tip string for each state. Both
 * constructors and setSelected copy selected into oldSelected, so the two differ only after
 * setOldSelected is called. getSelectedTip reads the current state to choose between the true tip
 * and the false tip. Both tips start as empty text, so they need to be set before getSelectedTip
 * returns anything meaningful.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 设备的可操作的JSON格式的实体Item类
 */
public class DevChildCanMakeItem {
    /**
     * Leaves both tips empty; set them later with the two tip setters.
     */
    public DevChildCanMakeItem(String name, int index,boolean selected,int type){
        this.name=name;
        this.index=index;
        this.selected=selected;
        this.oldSelected=selected;
        this.type=type;
    }
    public DevChildCanMakeItem(String name, int index,boolean selected,int type,String selectedTipTure,String selectedTipFalse){
        this.name=name;
        this.index=index;
        this.selected=selected;
        this.oldSelected=selected;
        this.type=type;
        this.selectedTipFalse=selectedTipFalse;
        this.selectedTipTure=selectedTipTure;
    }
    public void setSelectedTipTure(String selectedTipTure){
        this.selectedTipTure=selectedTipTure;
    }
    public void setSelectedTipFalse(String selectedTipFalse){
        this.selectedTipFalse=selectedTipFalse;
    }
    /**
     * When selected is true this returns selectedTipTure, otherwise selectedTipFalse; the choice
     * follows selected, not oldSelected.
     */
    public String getSelectedTip(){
        if(selected){
            return selectedTipTure;
        }else{
            return selectedTipFalse;
        }
    }
    /**
     * 预警
     */
    public static final int TYPE_Warn=0;
    /**
     * 故障
     */
    public static final int TYPE_Fault=1;
    /**
     * 故障锁定状态
     */
    public static final int TYPE_Fault_lock=2;
    /**
     * 负载
     */
    public static final int TYPE_Load=3;

    /**
     * 故障电压状态
     */
    public static final int TYPE_Fault_V=3;

    /**
     * 故障锁定状态
     */
    public static final int TYPE_FaultSK=4;
    /**
     * 可操作名称
     */
    private String name="";
    /**
     * 排序序号
     */
    private int index=0;
    /**
     * 是否被选中
     */
    private boolean selected=false;
    /**
     * 真的时候的说明
     */
    private String selectedTipTure="";
    /**
     * 假的时候的说明
     */
    private String selectedTipFalse="";
    /**
     * 旧的是否被选中
     */
    private boolean oldSelected=false;
    /**
     * 可操作类型
     */
    private int type=TYPE_Warn;

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Also updates the baseline, so a caller that wants to detect a change must compare before
     * calling this, or set the old value afterwards with setOldSelected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        this.oldSelected=selected;
    }

    public boolean isOldSelected() {
        return oldSelected;
    }

    public void setOldSelected(boolean oldSelected) {
        this.oldSelected = oldSelected;
    }

    public int getType() {

        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
