/*
 * Loads a fixed emoji table, held as JSON pairs of image name and bracketed word, into a shared
 * static list, and can also decode each matching drawable into a bitmap cache keyed by word.
 * getEmoji parses the table on the calling thread and only resolves drawable ids. initEmoji hands
 * initEmojiMap to ThreadPoolUtil, which parses again and also decodes bitmaps. Both are static
 * synchronized on EmojiUtils.class, so they never interleave, and both replace the volatile fields
 * with fully built objects rather than mutating them. Until one of them has run, word lookups see
 * the initial empty list and find nothing. The text helpers pass a SpannableString to
 * EmojiParseUtil to insert the emoji images.
 */
package com.bravivio.imui.chatinput.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and helpers. The list and map fields are shared by every caller in the
 * process and are filled by whichever init method runs first.
 */
public class EmojiUtils {

    /**
     * Parsed table entries in table order. Each entry's img already carries the "emoji_" prefix
     * and its id is the resolved drawable id, or 0 if none exists. The field is swapped for a new
     * list, never added to, so code that reads the field once sees a complete list.
     */
    public static volatile List<EmojiBean> mMsgEmojiData = new ArrayList<>();
    /**
     * Decoded bitmaps keyed by the bracketed word, for example "[OK]". Only initEmojiMap fills it,
     * and only for entries whose drawable id is non-zero. getEmoji never touches it, so after
     * getEmoji alone it stays empty.
     */
    public static volatile Map<String, Bitmap> sEmojiBitmap = new HashMap<>();
    /**
     * Source table as a JSON array of objects. Gson maps each object onto an EmojiBean: "img" is
     * the bare drawable name, before the "emoji_" prefix is added, and "word" is the bracketed
     * token matched in message text. The array order decides the order of the list.
     */
    public static String emojiJson = "[\n" +
            "  {\n" +
            "    \"img\" : \"blush\",\n" +
            "    \"word\" : \"[可爱]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"heart_eyes\",\n" +
            "    \"word\" : \"[花心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"kissing_heart\",\n" +
            "    \"word\" : \"[飞吻]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"flushed\",\n" +
            "    \"word\" : \"[惊讶]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rage\",\n" +
            "    \"word\" : \"[愤怒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sweat\",\n" +
            "    \"word\" : \"[我汗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"astonished\",\n" +
            "    \"word\" : \"[刺瞎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sob\",\n" +
            "    \"word\" : \"[哭]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"grin\",\n" +
            "    \"word\" : \"[呲牙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"scream\",\n" +
            "    \"word\" : \"[害怕]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"confounded\",\n" +
            "    \"word\" : \"[苦逼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"wink\",\n" +
            "    \"word\" : \"[媚眼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smirk\",\n" +
            "    \"word\" : \"[哼哼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"stuck_out_tongue_winking_eye\",\n" +
            "    \"word\" : \"[鬼脸]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cold_sweat\",\n" +
            "    \"word\" : \"[生病]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cry\",\n" +
            "    \"word\" : \"[难过]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"kissing_smiling_eyes\",\n" +
            "    \"word\" : \"[亲亲]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smile\",\n" +
            "    \"word\" : \"[高兴]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sleepy\",\n" +
            "    \"word\" : \"[瞌睡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"persevere\",\n" +
            "    \"word\" : \"[累]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pensive\",\n" +
            "    \"word\" : \"[忧郁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"angry\",\n" +
            "    \"word\" : \"[生气]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"satisfied\",\n" +
            "    \"word\" : \"[满意]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"stuck_out_tongue_closed_eyes\",\n" +
            "    \"word\" : \"[哎呀]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"joy\",\n" +
            "    \"word\" : \"[激动]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"disappointed_relieved\",\n" +
            "    \"word\" : \"[尴尬]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smiley\",\n" +
            "    \"word\" : \"[笑脸]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fearful\",\n" +
            "    \"word\" : \"[惊恐]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"unamused\",\n" +
            "    \"word\" : \"[委屈]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mask\",\n" +
            "    \"word\" : \"[口罩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"disappointed\",\n" +
            "    \"word\" : \"[囧]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"imp\",\n" +
            "    \"word\" : \"[恶魔]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"alien\",\n" +
            "    \"word\" : \"[外星人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lips\",\n" +
            "    \"word\" : \"[红唇]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"heart\",\n" +
            "    \"word\" : \"[爱心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"broken_heart\",\n" +
            "    \"word\" : \"[心碎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cupid\",\n" +
            "    \"word\" : \"[丘比特]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gift_heart\",\n" +
            "    \"word\" : \"[礼物心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"shit\",\n" +
            "    \"word\" : \"[粑粑]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"good\",\n" +
            "    \"word\" : \"[赞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bad\",\n" +
            "    \"word\" : \"[踩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"punch\",\n" +
            "    \"word\" : \"[冲]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"v\",\n" +
            "    \"word\" : \"[胜利]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ok_hand\",\n" +
            "    \"word\" : \"[OK]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"muscle\",\n" +
            "    \"word\" : \"[肌肉]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_up_2\",\n" +
            "    \"word\" : \"[向上]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_down\",\n" +
            "    \"word\" : \"[向下]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_left\",\n" +
            "    \"word\" : \"[向左]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_right\",\n" +
            "    \"word\" : \"[向右]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"girl\",\n" +
            "    \"word\" : \"[女孩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"boy\",\n" +
            "    \"word\" : \"[男孩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"woman\",\n" +
            "    \"word\" : \"[女人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"man\",\n" +
            "    \"word\" : \"[男人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bow\",\n" +
            "    \"word\" : \"[给跪了]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"couple_with_heart\",\n" +
            "    \"word\" : \"[心系心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"angel\",\n" +
            "    \"word\" : \"[天使]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"skull\",\n" +
            "    \"word\" : \"[骷髅]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cat\",\n" +
            "    \"word\" : \"[小猫]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"dog\",\n" +
            "    \"word\" : \"[小狗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mouse\",\n" +
            "    \"word\" : \"[老鼠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hamster\",\n" +
            "    \"word\" : \"[仓鼠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rabbit\",\n" +
            "    \"word\" : \"[兔子]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"wolf\",\n" +
            "    \"word\" : \"[狼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"frog\",\n" +
            "    \"word\" : \"[青蛙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tiger\",\n" +
            "    \"word\" : \"[老虎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"koala\",\n" +
            "    \"word\" : \"[考拉]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bear\",\n" +
            "    \"word\" : \"[小熊]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pig\",\n" +
            "    \"word\" : \"[猪头]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cow\",\n" +
            "    \"word\" : \"[奶牛]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"boar\",\n" +
            "    \"word\" : \"[野猪]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"monkey_face\",\n" +
            "    \"word\" : \"[猴子]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"horse\",\n" +
            "    \"word\" : \"[马]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"snake\",\n" +
            "    \"word\" : \"[蛇]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bird\",\n" +
            "    \"word\" : \"[小鸟]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"chicken\",\n" +
            "    \"word\" : \"[小鸡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"penguin\",\n" +
            "    \"word\" : \"[企鹅]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bug\",\n" +
            "    \"word\" : \"[毛毛虫]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"octopus\",\n" +
            "    \"word\" : \"[章鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tropical_fish\",\n" +
            "    \"word\" : \"[热带鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"whale\",\n" +
            "    \"word\" : \"[鲸鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"dolphin\",\n" +
            "    \"word\" : \"[海豚]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sunny\",\n" +
            "    \"word\" : \"[太阳]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"umbrella\",\n" +
            "    \"word\" : \"[雨伞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"moon\",\n" +
            "    \"word\" : \"[月亮]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sparkles\",\n" +
            "    \"word\" : \"[火花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"star\",\n" +
            "    \"word\" : \"[星星]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"zap\",\n" +
            "    \"word\" : \"[闪电]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cloud\",\n" +
            "    \"word\" : \"[云]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"snowman\",\n" +
            "    \"word\" : \"[雪人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ocean\",\n" +
            "    \"word\" : \"[海洋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"exclamation\",\n" +
            "    \"word\" : \"[惊叹号]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"question\",\n" +
            "    \"word\" : \"[问号]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"zzz\",\n" +
            "    \"word\" : \"[睡着]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sweat_drops\",\n" +
            "    \"word\" : \"[口水]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"musical_note\",\n" +
            "    \"word\" : \"[音符]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fire\",\n" +
            "    \"word\" : \"[火]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rose\",\n" +
            "    \"word\" : \"[玫瑰花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hibiscus\",\n" +
            "    \"word\" : \"[小花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"palm_tree\",\n" +
            "    \"word\" : \"[椰子树]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cactus\",\n" +
            "    \"word\" : \"[仙人掌]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"santa\",\n" +
            "    \"word\" : \"[圣诞老人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ghost\",\n" +
            "    \"word\" : \"[鬼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"jack_o_lantern\",\n" +
            "    \"word\" : \"[万圣节]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"christmas_tree\",\n" +
            "    \"word\" : \"[圣诞树]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bell\",\n" +
            "    \"word\" : \"[铃铛]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tada\",\n" +
            "    \"word\" : \"[喝彩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"balloon\",\n" +
            "    \"word\" : \"[气球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cd\",\n" +
            "    \"word\" : \"[光盘]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"camera\",\n" +
            "    \"word\" : \"[照相机]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"movie_camera\",\n" +
            "    \"word\" : \"[摄像机]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"computer\",\n" +
            "    \"word\" : \"[电脑]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tv\",\n" +
            "    \"word\" : \"[电视]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"unlock\",\n" +
            "    \"word\" : \"[开锁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lock\",\n" +
            "    \"word\" : \"[锁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"key\",\n" +
            "    \"word\" : \"[钥匙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bulb\",\n" +
            "    \"word\" : \"[灯泡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mailbox_with_mail\",\n" +
            "    \"word\" : \"[邮筒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bath\",\n" +
            "    \"word\" : \"[洗浴]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"moneybag\",\n" +
            "    \"word\" : \"[钱袋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gun\",\n" +
            "    \"word\" : \"[手枪]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pill\",\n" +
            "    \"word\" : \"[胶囊]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bomb\",\n" +
            "    \"word\" : \"[炸弹]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"soccer\",\n" +
            "    \"word\" : \"[足球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"football\",\n" +
            "    \"word\" : \"[橄榄球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"basketball\",\n" +
            "    \"word\" : \"[篮球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"trophy\",\n" +
            "    \"word\" : \"[奖杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"space_invader\",\n" +
            "    \"word\" : \"[太空入侵者]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"microphone\",\n" +
            "    \"word\" : \"[麦克风]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"guitar\",\n" +
            "    \"word\" : \"[吉他]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bikini\",\n" +
            "    \"word\" : \"[比基尼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"crown\",\n" +
            "    \"word\" : \"[皇冠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"closed_umbrella\",\n" +
            "    \"word\" : \"[未打开的雨伞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"handbag\",\n" +
            "    \"word\" : \"[手提袋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lipstick\",\n" +
            "    \"word\" : \"[口红]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ring\",\n" +
            "    \"word\" : \"[戒指]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gift\",\n" +
            "    \"word\" : \"[礼物]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gem\",\n" +
            "    \"word\" : \"[钻石]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"coffee\",\n" +
            "    \"word\" : \"[咖啡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"birthday\",\n" +
            "    \"word\" : \"[生日快乐]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"beer\",\n" +
            "    \"word\" : \"[啤酒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"beers\",\n" +
            "    \"word\" : \"[干杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cocktail\",\n" +
            "    \"word\" : \"[高脚杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hamburger\",\n" +
            "    \"word\" : \"[汉堡包]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fries\",\n" +
            "    \"word\" : \"[薯条]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"spaghetti\",\n" +
            "    \"word\" : \"[意大利面条]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sushi\",\n" +
            "    \"word\" : \"[寿司]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ramen\",\n" +
            "    \"word\" : \"[拉面]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"icecream\",\n" +
            "    \"word\" : \"[冰激凌]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"apple\",\n" +
            "    \"word\" : \"[苹果]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rocket\",\n" +
            "    \"word\" : \"[火箭]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bullettrain_side\",\n" +
            "    \"word\" : \"[动车]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bike\",\n" +
            "    \"word\" : \"[自行车]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"checkered_flag\",\n" +
            "    \"word\" : \"[格子旗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mens\",\n" +
            "    \"word\" : \"[男]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"womens\",\n" +
            "    \"word\" : \"[女]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"o\",\n" +
            "    \"word\" : \"[对]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"x\",\n" +
            "    \"word\" : \"[错]\"\n" +
            "  }\n" +
            "]";

    /**
     * Returns the current list object. Init replaces this field, so a reference taken before init
     * finishes stays the old, possibly empty list. Callers that need fresh data should call this
     * again rather than keep the result.
     */
    public static List<EmojiBean> getMsgEmojiData() {
        return mMsgEmojiData;
    }

    /**
     * Returns the current map object. As with the list, initEmojiMap assigns a new map, so a
     * reference held from before then does not see the decoded bitmaps.
     */
    public static Map<String, Bitmap> getEmojiBitmap() {
        return sEmojiBitmap;
    }

    /**
     * Parses the table and resolves drawable ids without decoding any bitmaps. If this runs before
     * initEmoji's task, that task still parses again while sEmojiBitmap is empty and fills it.
     */
    public static synchronized void getEmoji(Context context) {
        //初始化表情
        if (mMsgEmojiData == null || mMsgEmojiData.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic type List<EmojiBean>, so Gson
            // builds EmojiBean elements rather than generic maps.
            List<EmojiBean> data = GsonUtils.fromJson(emojiJson, new TypeToken<List<EmojiBean>>() {
            }.getType());
            for (EmojiBean bean : data) {
                // The prefix is applied once per fresh parse. Because each parse builds new beans
                // from the JSON, repeated init calls never produce names like "emoji_emoji_smile".
                bean.setImg("emoji_" + bean.getImg());
                // For example, img "ok_hand" becomes "emoji_ok_hand" and is looked up as a
                // drawable. A name with no matching resource yields id 0.
                int id = getDrawableId(context, bean.getImg());
                bean.setId(id);
            }
            // The list is assigned only after every bean is prefixed and has its id. Because the
            // field is volatile, other threads never see a half-built list.
            mMsgEmojiData = data;
        }
    }

    /**
     * Returns at once. The parse and bitmap decoding run later through ThreadPoolUtil.execute, so
     * the map may still be empty when the caller's next line runs.
     */
    public static void initEmoji(final Context context) {
        // Only the Context is captured. It is used for getResources and getPackageName inside the
        // task.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                initEmojiMap(context);
            }
        });
    }

    /**
     * 缓存表情与图片
     */
    private static synchronized void initEmojiMap(Context context) {
        //初始化表情
        if (mMsgEmojiData == null || mMsgEmojiData.isEmpty() || sEmojiBitmap.isEmpty()) {
            // Same parse and prefixing as getEmoji. It also runs when getEmoji parsed first, so
            // bitmaps are still cached; list and map are published once fully built.
            List<EmojiBean> data = GsonUtils.fromJson(emojiJson, new TypeToken<List<EmojiBean>>() {
            }.getType());
            // The map is built locally and assigned only at the end. Readers therefore see either
            // the old map or the complete new one, never a partly filled map.
            Map<String, Bitmap> bitmaps = new HashMap<>();
            for (EmojiBean bean : data) {
                bean.setImg("emoji_" + bean.getImg());
                int id = getDrawableId(context, bean.getImg());
                bean.setId(id);
                // Entries without a drawable, id 0, are left out of the map but stay in the list.
                // getEmojiStr still recognizes their word even though no bitmap is cached for it.
                if (id != 0) {
                    // Decodes at the resource's density-scaled size, once per entry, each time
                    // this branch runs. That is the costly part, which is why initEmoji moves it
                    // off the caller.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                    // HashMap.put replaces any earlier value, so if two entries shared a word, the
                    // later entry's bitmap would be the one kept.
                    bitmaps.put(bean.getWord(), bitmap);
                }
            }
            // The list is replaced here even if getEmoji had already filled it. Any beans a caller
            // holds from that earlier list are separate objects from these.
            mMsgEmojiData = data;
            // Once this map is non-empty, later initEmojiMap calls skip the whole branch. If no
            // entry resolves to a drawable, the map stays empty and each later call parses again.
            sEmojiBitmap = bitmaps;
        }
    }


    /**
     * Renders text into a SpannableString and, when show is non-null, puts it in that view. If
     * spannableString is given, its content is what gets parsed, and text only decides the empty
     * case. Null show is allowed throughout.
     */
    public static SpannableString setEmojiAndText(Context mContext, String text,
                                                  SpannableString spannableString, TextView show) {
        boolean inspect;//只有同时包含"["与"]"时才解析表情
        SpannableString sp;
        // Null or "" text returns an empty span, even if a non-empty spannableString was passed
        // in, and also clears the view.
        if(TextUtils.isEmpty(text)){
            sp = new SpannableString("");
            if (show!=null){
                show.setText("");
            }
        }else {
            // With no prepared span, the raw text is wrapped. For example, "hi[OK]" becomes a
            // plain span that is then scanned for emoji words.
            if (spannableString==null){
                spannableString = new SpannableString(text);
            }
            String matchText=spannableString.toString();
            // Only the presence of each bracket is checked, not their order or pairing. So "a]b["
            // still goes to EmojiParseUtil, while "[OK" skips it and is returned unchanged.
            inspect=matchText.contains("[")&&matchText.contains("]");
            if (inspect){
                sp = EmojiParseUtil.getExpressionString(mContext, spannableString);
            }else{
                // Without both brackets, the input span itself is returned and shown, not a copy,
                // so later changes to it are visible in both places.
                sp = spannableString;
            }
            if (show!=null){
                show.setText(sp);
            }
        }
        // The gravity is set on every path with a non-null view, including the empty-text path, so
        // the view ends up vertically centered whatever text it shows.
        if (show!=null){
            show.setGravity(Gravity.CENTER_VERTICAL);
        }
        return sp;
    }

    /**
     * Same inputs as the four-argument form without a view, but it always calls EmojiParseUtil on
     * non-empty input and does not check for brackets first.
     */
    public static SpannableString setEmojiAndText(Context mContext, String text,
                                                  SpannableString spannableString) {
        SpannableString sp;
        if(TextUtils.isEmpty(text)){
            sp = new SpannableString("");
        }else {
            if (spannableString==null){
                spannableString = new SpannableString(text);
            }
            // The result is whatever EmojiParseUtil returns for this span. Nothing is written to
            // any view.
            sp = EmojiParseUtil.getExpressionString(mContext, spannableString);
        }
        return sp;
    }

    /**
     * Builds the same result as the three-argument setEmojiAndText, but show must be non-null
     * because it is used on every path. The parsed span is only returned, so the caller must set
     * it on the view. Only the empty case writes to the view here.
     */
    public static SpannableString getEmojiAndText(Context mContext, String text,
                                                  SpannableString spannableString, TextView show) {
        SpannableString sp;
        if(TextUtils.isEmpty(text)){
            sp = new SpannableString("");
            // On empty input the view is cleared directly, so it does not keep earlier text even
            // though the caller gets back an empty span.
            show.setText("");
        }else {
            if (spannableString==null){
                spannableString = new SpannableString(text);
            }
            sp = EmojiParseUtil.getExpressionString(mContext, spannableString);
        }
        // Runs for both branches, so the view is vertically centered whether or not it was
        // cleared.
        show.setGravity(Gravity.CENTER_VERTICAL);
        return sp;
    }

    /**
     * 根据表情文字获取表情对应的Image
     */
    public static String getEmojiStr(String word){
        // "" is both the "not found" result and the result for empty input, and isEmojiStr relies
        // on it meaning "no match".
        String imageName = "";
        if (TextUtils.isEmpty(word)){
            return imageName;
        }
        // The volatile field is read once by the for-each, so the loop walks one complete list
        // even if init swaps in a new one meanwhile. If neither init has run, the list is empty
        // and "" is returned.
        for (EmojiBean bean : mMsgEmojiData) {
            // The match is exact, brackets included, and case-sensitive. For example, "[OK]"
            // yields "emoji_ok_hand", while "OK" or "[ok]" yields "".
            if (word.equals(bean.getWord())){
                imageName = bean.getImg();
                break;
            }
        }
        return imageName;
    }

    /**
     * Looks up a drawable by resource name in the app's own package. Resources.getIdentifier
     * returns 0 when no resource with that name and type exists, and the callers treat 0 as "no
     * image".
     */
    private static int getDrawableId(Context context, String emojiStr) {
        int id = 0;
        Resources resources = context.getResources();
        id = resources.getIdentifier(emojiStr, "drawable",
                context.getPackageName());
        return id;
    }

    /**
     * True exactly when getEmojiStr finds a matching word. Every stored img starts with "emoji_"
     * and so is never empty, so a match always gives true. It depends on an init having filled the
     * list.
     */
    public static boolean isEmojiStr(String text) {
        //判断组件中的文字是否是表情文字
        String emojiImageName = getEmojiStr(text);
        // An empty name covers both empty input and an unknown word. Either one gives false.
        if (TextUtils.isEmpty(emojiImageName)){
            return false;
        }else{
            return true;
        }
    }
}
