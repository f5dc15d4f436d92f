/*
 * Static lookup from integer binding-variable ids to their names, built once when the class loads.
 * The 72 entries cover ids 0 through 71 with no gaps, in alphabetical order of name, with the
 * catch-all "_all" at 0. Looking up an id outside that range with SparseArray.get returns null.
 */
package app.main;

import android.util.SparseArray;

public abstract class DataBindingIds {
    /**
     * Raw SparseArray keyed by int id, with String values. It is public and mutable, so any caller
     * can change it after initialization.
     */
    public static final SparseArray bindingVariables;

    static {
        // The initial capacity of 72 matches the number of puts below, so the array does not grow
        // during initialization.
        bindingVariables = new SparseArray(72);
        // Ids follow the alphabetical order of the names. Adding a variable between two existing
        // names would therefore renumber every later entry. Each id must stay unique, because a
        // repeated put overwrites the earlier name.
        bindingVariables.put(0, "_all");
        bindingVariables.put(1, "background");
        bindingVariables.put(2, "bg");
        bindingVariables.put(3, "bgColor");
        bindingVariables.put(4, "canDel");
        bindingVariables.put(5, "click");
        bindingVariables.put(6, "clickCamera");
        bindingVariables.put(7, "clickCancel");
        bindingVariables.put(8, "clickComment");
        bindingVariables.put(9, "clickDel");
        bindingVariables.put(10, "clickGood");
        bindingVariables.put(11, "clickImg");
        bindingVariables.put(12, "clickItem");
        bindingVariables.put(13, "clickItem1");
        bindingVariables.put(14, "clickItem2");
        bindingVariables.put(15, "clickMore");
        bindingVariables.put(16, "clickNews");
        bindingVariables.put(17, "clickPlay");
        bindingVariables.put(18, "clickProgram");
        bindingVariables.put(19, "clickShare");
        bindingVariables.put(20, "clickTranslate");
        bindingVariables.put(21, "commentNum");
        bindingVariables.put(22, "contentDescription");
        bindingVariables.put(23, "desc");
        bindingVariables.put(24, "dialog");
        bindingVariables.put(25, "goodNum");
        bindingVariables.put(26, "hasNavigation");
        bindingVariables.put(27, "headImg");
        bindingVariables.put(28, "headTransformation");
        bindingVariables.put(29, "icon");
        bindingVariables.put(30, "imageSrc");
        bindingVariables.put(31, "isChecked");
        bindingVariables.put(32, "isEdit");
        bindingVariables.put(33, "isGood");
        bindingVariables.put(34, "isMustUpdate");
        bindingVariables.put(35, "isPlaying");
        bindingVariables.put(36, "itemBg");
        bindingVariables.put(37, "mediaIcon");
        bindingVariables.put(38, "name");
        bindingVariables.put(39, "name1");
        bindingVariables.put(40, "name2");
        bindingVariables.put(41, "navigationIcon");
        bindingVariables.put(42, "newsDelIcon");
        bindingVariables.put(43, "newsGravity");
        bindingVariables.put(44, "newsTitle");
        bindingVariables.put(45, "onCheckChange");
        bindingVariables.put(46, "onClick");
        bindingVariables.put(47, "open");
        bindingVariables.put(48, "playerVm");
        bindingVariables.put(49, "pop");
        bindingVariables.put(50, "programImg");
        bindingVariables.put(51, "programName");
        bindingVariables.put(52, "programTrans");
        bindingVariables.put(53, "qrcode");
        bindingVariables.put(54, "showDividerLine");
        bindingVariables.put(55, "showMore");
        bindingVariables.put(56, "source");
        bindingVariables.put(57, "subTitle");
        bindingVariables.put(58, "text");
        bindingVariables.put(59, "textColor");
        bindingVariables.put(60, "time");
        bindingVariables.put(61, "title");
        bindingVariables.put(62, "transResult");
        bindingVariables.put(63, "transText");
        bindingVariables.put(64, "transformation");
        bindingVariables.put(65, "typeIcon");
        bindingVariables.put(66, "typeText");
        bindingVariables.put(67, "userName");
        bindingVariables.put(68, "viewModel");
        bindingVariables.put(69, "visible");
        bindingVariables.put(70, "visibleComment");
        // 71 is the last id. A variable appended here would take id 72, beyond the initial
        // capacity, and SparseArray handles that by growing its storage.
        bindingVariables.put(71, "vm");
    }
}
