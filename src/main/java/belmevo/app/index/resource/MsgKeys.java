/*
 * Declares sixteen key constants for the resource file named in the annotation. Most strings
 * follow "__group_field", and each constant name joins group and field in camel case. The groups
 * are gTable, gContent, gButton and gShare, each keeping its leading "g".
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 消息相关resources
 * Reference ResMsg
 * Msg
 */
@ResourceFile(fileName = "ResMsg", folderName = "Msg")
public class MsgKeys extends ResourceKeyBase{
    /**
     * title and seoTitle below have no group segment, so their strings are just "__title" and
     * "__seoTitle".
     */
    public static final ResourceKeyBase title = new MsgKeys("__title");
    /**
     * The two gTable keys, title and date.
     */
    public static final ResourceKeyBase gTableTitle = new MsgKeys("__gTable_title");
    public static final ResourceKeyBase gTableDate = new MsgKeys("__gTable_date");
    /**
     * gContent keys are spread over the list: the three here plus gContentLoadingTips and the two
     * loading-failure tips at the end.
     */
    public static final ResourceKeyBase gContentNoMessage = new MsgKeys("__gContent_noMessage");
    public static final ResourceKeyBase gContentNoUnreadMessage = new MsgKeys("__gContent_noUnreadMessage");
    public static final ResourceKeyBase gContentUnreadMessageOverange = new MsgKeys("__gContent_unreadMessageOverange");
    /**
     * The four gButton keys run from here to gButtonMarkAllAsUnRead.
     */
    public static final ResourceKeyBase gButtonMarkAsRead = new MsgKeys("__gButton_markAsRead");
    public static final ResourceKeyBase gButtonReadMore = new MsgKeys("__gButton_readMore");
    public static final ResourceKeyBase gButtonMarkAsUnRead = new MsgKeys("__gButton_markAsUnRead");
    public static final ResourceKeyBase gButtonMarkAllAsUnRead = new MsgKeys("__gButton_markAllAsUnRead");
    public static final ResourceKeyBase gContentLoadingTips = new MsgKeys("__gContent_loadingTips");
    public static final ResourceKeyBase seoTitle = new MsgKeys("__seoTitle");
    /**
     * The two gShare keys, ogTitle and ogDesc.
     */
    public static final ResourceKeyBase gShareOgTitle = new MsgKeys("__gShare_ogTitle");
    public static final ResourceKeyBase gShareOgDesc = new MsgKeys("__gShare_ogDesc");
    public static final ResourceKeyBase gContentLoadingDetailFailedTips = new MsgKeys("__gContent_loadingDetailFailedTips");
    public static final ResourceKeyBase gContentLoadingListFailedTips = new MsgKeys("__gContent_loadingListFailedTips");
    public MsgKeys(String key) {
        super(key);
    }
}
