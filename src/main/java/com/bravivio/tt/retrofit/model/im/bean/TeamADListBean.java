/*
 * Wraps a member-list response: a total and a list of members, each tagged with a section enum and
 * an initial. A member's compareTo orders two members by name or nickname, char by char, with
 * rules for empty names, Chinese against English leading chars, letter case and digits, and relies
 * on PinYingUtils for char classes and getFirstChar values. equals and hashCode look only at the
 * section tag and the initial, so members are grouped by those two values rather than by identity.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import androidx.annotation.Nullable;

import com.github.promeg.pinyinhelper.Pinyin;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.io.Serializable;
import java.util.List;

public class TeamADListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored on its own; nothing here keeps it equal to members.size().
         */
        private int total;
        private List<MembersBean> members;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        /**
         * Section tags for members: value() gives 1 for NORMAL and 2 for CHAR, and the field's 0
         * initializer is always replaced by the constructor.
         */
        public static enum TeamListEnum{
            NORMAL(1),  //常用
            CHAR(2);    //通讯录
              private  int value = 0;
              private TeamListEnum(int value) {
                this.value = value;
              }
            public int value() {
                return this.value;
            }
        }


        public static class MembersBean implements Serializable {
            /**
             * A fixed serialVersionUID keeps members serialized earlier readable after compatible
             * changes to this class; changing the number makes old serialized data fail to load.
             */
            private static final long serialVersionUID = -4578983063924410040L;
            private String user_id;
            private String name;
            private String nickname;
            private String avatar;
            private String firstSpell;//首字母
            private boolean isChoose=false;//多选按钮状态
            private  TeamListEnum teamListEnum;//分区使用
            private String phone;
            private int workonline;
            private int gender;
            private int status;
            private String birthday;
            private List<String> roles;
            private int staff_type;

            //== -1 前小于后 1 后小于前
             public int compareTo(MembersBean o1, boolean isCompany) {
                // Both sides use name when isCompany is true and nickname otherwise; a null field
                // becomes a null array, which the checks below treat like an empty one.
                char arr1[] = isCompany ? (this.name == null ? null : this.name.toCharArray()) : (this.nickname == null ? null : this.nickname.toCharArray());
                char arr2[] = isCompany ? (o1.getName() == null ? null : o1.getName().toCharArray()) : (o1.getNickname() == null ? null : o1.getNickname().toCharArray());
                // Missing names: two empty ones tie, an empty left side returns -1 and sorts
                // first, and an empty right side returns 1.
                if ((arr1 == null || arr1.length == 0) && (arr2 == null || arr2.length == 0)) return 0;
                if (arr1 == null || arr1.length == 0) return -1;
                if (arr2 == null || arr2.length == 0) return 1;

                // Loops to the longer length, so the index check for later chars can decide which
                // name ran out first.
                int compareLength = arr1.length >= arr2.length ? arr1.length : arr2.length;
                for (int i = 0; i < compareLength; i++) {
                    // At index 0 the class of each char is checked first (Chinese or English
                    // versus anything else), then the getFirstChar values.
                    if (i == 0) { //第一个字符
                        //都不是中文或英文时视为相等
                        if (!PinYingUtils.isChineseOrEnglish(arr1[0]) && !PinYingUtils.isChineseOrEnglish(arr2[0])) {
                            // Neither name starts with a Chinese or English char, so they tie at 0
                            // without looking at later chars; "1x" and "#y" compare equal.
                            return 0;
                        }
                        //第一个字符，前既非中文也非英文
                        if (!PinYingUtils.isChineseOrEnglish(arr1[0])) {
                            // A name starting with something other than Chinese or English sorts
                            // after one that does: this returns 1 for the left side, and the next
                            // check returns -1 for the right side.
                            return 1;
                        }
                        //第一个字符，后既非中文也非英文
                        if (!PinYingUtils.isChineseOrEnglish(arr2[0])) {
                            return -1;
                        }

                        //都是英文
                        if (PinYingUtils.isEnglish(arr1[0]) && PinYingUtils.isEnglish(arr2[0])) {
                            if (PinYingUtils.getFirstChar(arr1[0]) < PinYingUtils.getFirstChar(arr2[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(arr1[0]) > PinYingUtils.getFirstChar(arr2[0])) {
                                return 1;
                            }

                            //首字母相同时小写排在大写前面
                            if (arr1[0] > arr2[0]) {
                                // When the getFirstChar values are equal, the higher char code
                                // wins -1, so a lowercase letter comes first: 'b' (98) against 'B'
                                // (66) returns -1.
                                return -1;
                            } else if (arr1[0] < arr2[0]) {
                                return 1;
                            }

                            //第一个字符一样时，后面的各字符是0到9的数字优先于字母,a-z优于A-Z
                            //第一个字符都是英文字符且相同
                            if (1 == arr1.length && 1 == arr2.length) {
                                // Identical single-letter names tie; longer names with the same
                                // first char go on to index 1.
                                return 0;
                            }

                        } else if (PinYingUtils.isEnglish(arr1[0]) && !PinYingUtils.isEnglish(arr2[0])) { //第一个字符，前是英文，后是中文
                            if (PinYingUtils.getFirstChar(arr1[0]) < PinYingUtils.getFirstChar(arr2[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(arr1[0]) > PinYingUtils.getFirstChar(arr2[0])) {
                                return 1;
                            }
                            // English and Chinese first chars with equal getFirstChar values put
                            // the English name first, so this returns -1 and the mirrored branch
                            // returns 1.
                            return -1;
                        } else if (!PinYingUtils.isEnglish(arr1[0]) && PinYingUtils.isEnglish(arr2[0])) {   //第一个字符，前是中文，后是英文
                            if (PinYingUtils.getFirstChar(arr1[0]) < PinYingUtils.getFirstChar(arr2[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(arr1[0]) > PinYingUtils.getFirstChar(arr2[0])) {
                                return 1;
                            }
                            return 1;
                        }else{
                            // Two Chinese first chars compare only by getFirstChar value, so
                            // different chars with the same value go on to index 1 unless both
                            // names are one char long.
                            if (PinYingUtils.getFirstChar(arr1[0]) < PinYingUtils.getFirstChar(arr2[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(arr1[0]) > PinYingUtils.getFirstChar(arr2[0])) {
                                return 1;
                            }
                            //第一个字符都是中文且首字母相同
                            if (1 == arr1.length && 1 == arr2.length) {
                                return 0;
                            }
                        }

                    } else {  //第一个字符之外的字符

                        // i > length - 1 means that name has no char at i, so the shorter name,
                        // which matched so far, sorts first: "ab" against "abc" reaches i = 2 and
                        // returns -1.
                        if (i > arr1.length - 1) {
                            return -1;
                        } else if (i > arr2.length - 1) {
                            return 1;
                        }

                        // If either char is a digit, raw char codes decide at once, so digits (48
                        // to 57) sort before letters (65 and up): "a1" against "ab" compares '1'
                        // (49) with 'b' (98) and returns -1.
                        if (PinYingUtils.isNumber(arr1[i]) || PinYingUtils.isNumber(arr2[i])) {
                            //== -1 前小于后 1 后小于前 0 等
                            if (arr1[i] < arr2[i]) {
                                return -1;
                            } else if (arr1[i] > arr2[i]) {
                                return 1;
                            } else {
                                return 0;
                            }
                        } else if (PinYingUtils.isLowercase(arr1[i])) {//第1个比较字符串中的第i个字符是小写字母
                            //第2个比较字符串中的第i个字符大写字母
                            if (!PinYingUtils.isLowercase(arr2[i]) && PinYingUtils.isHigthcase(arr2[i])) {
                                //== -1 前小于后 1 后小于前
                                if (arr1[i] < (arr2[i] + 32)) {
                                    // Lowercase against uppercase: adding 32 maps 'A' to 'Z' onto
                                    // 'a' to 'z', and the same letter returns -1, so 'a' sorts
                                    // before 'A'; 'c' (99) against 'B' + 32 (98) returns 1.
                                    return -1;
                                } else if (arr1[i] == (arr2[i] + 32)) {
                                    return -1;
                                } else {
                                    return 1;
                                }
                            } else if (!PinYingUtils.isLowercase(arr2[i]) && !PinYingUtils.isHigthcase(arr2[i])) {
                                //第2个比较字符串中的第i个字符不是字母
                                //== -1 前小于后 1 后小于前
                                if (arr1[i] < PinYingUtils.getFirstChar(arr2[i])) {
                                    // The right char here is neither a letter nor a digit, so the
                                    // lowercase left char is compared with that char's
                                    // getFirstChar value, and a tie returns 0.
                                    return -1;
                                } else if (arr1[i] == PinYingUtils.getFirstChar(arr2[i])) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                            //== -1 前小于后 1 后小于前
                            if (arr1[i] < arr2[i]) {
                                // Both chars are lowercase, so raw codes decide and equal chars
                                // continue to the next index.
                                return -1;
                            } else if (arr1[i] > arr2[i]) {
                                return 1;
                            }
                        } else if (PinYingUtils.isHigthcase(arr1[i])) {
                            //第2个比较字符串中的第i个字符是小写字母
                            if (PinYingUtils.isLowercase(arr2[i])) {
                                //== -1 前小于后 1 后小于前
                                if ((arr1[i] + 32) < arr2[i]) {
                                    // Mirror of the lowercase case: after adding 32, an equal
                                    // letter returns 1, so 'A' sorts after 'a'.
                                    return -1;
                                } else if ((arr1[i] + 32) > arr2[i]) {
                                    return 1;
                                } else {
                                    return 1;
                                }
                            }

                            // Reached only when the right char is neither lowercase nor a digit;
                            // if it is not uppercase either, the lowered left char meets its
                            // getFirstChar value, and a tie returns -1.
                            if (!PinYingUtils.isHigthcase(arr2[i])) {
                                //第2个比较字符串中的第i个字符不是字母
                                //== -1 前小于后 1 后小于前
                                if ((arr1[i] + 32) < PinYingUtils.getFirstChar(arr2[i])) {
                                    return -1;
                                } else if ((arr1[i] + 32) == PinYingUtils.getFirstChar(arr2[i])) {
                                    return -1;
                                } else {
                                    return 1;
                                }
                            }
                            //== -1 前小于后 1 后小于前
                            if (arr1[i] < arr2[i]) {
                                // Both chars are uppercase, so raw codes decide and equal chars
                                // continue.
                                return -1;
                            } else if (arr1[i] > arr2[i]) {
                                return 1;
                            }

                        } else {
                            //第1个非(shu_zi或letter)
                            if (PinYingUtils.isLowercase(arr2[i])) {
                                //第2个字符串中的第i个字符是小写字母
                                //== -1 前小于后 1 后小于前
                                if (PinYingUtils.getFirstChar(arr1[i]) < arr2[i]) {
                                    // The left char is neither a digit nor a letter; its
                                    // getFirstChar value is compared directly with the lowercase
                                    // right char, and a tie returns 0.
                                    return -1;
                                } else if (PinYingUtils.getFirstChar(arr1[i]) > arr2[i]) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            } else if (!Pinyin.isChinese(arr2[i])) {
                                //第2个比较字符串中的第i个字符不是shu_zi或小写字母且非中文
                                //== -1 前小于后 1 后小于前
                                if (PinYingUtils.getFirstChar(arr1[i]) < (arr2[i] + 32)) {
                                    // The right char is not lowercase, not a digit and not Chinese
                                    // by Pinyin.isChinese; adding 32 lowers an uppercase letter,
                                    // and a tie or a greater value returns 1.
                                    return -1;
                                } else if (PinYingUtils.getFirstChar(arr1[i]) == (arr2[i] + 32)) {
                                    return 1;
                                } else {
                                    return 1;
                                }
                            }
                            //第2个字符串中的第i个字符是中文

                            //== -1 前小于后 1 后小于前
                            if (PinYingUtils.getFirstChar(arr1[i]) < PinYingUtils.getFirstChar(arr2[i])) {
                                // Both chars go through getFirstChar, and equal values continue to
                                // the next index.
                                return -1;
                            } else if (PinYingUtils.getFirstChar(arr1[i]) > PinYingUtils.getFirstChar(arr2[i])) {
                                return 1;
                            }
                        }

                    }
                }
                // Reached only when every index continued, for example with identical names.
                return 0;
            }


            public TeamListEnum getTeamListEnum() {
                return teamListEnum;
            }

            public void setTeamListEnum(TeamListEnum teamListEnum) {
                this.teamListEnum = teamListEnum;
            }
            public String getFirstSpell() {
                return firstSpell;
            }

            public void setFirstSpell(String firstSpell) {
                this.firstSpell = firstSpell;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public int getStaff_type() {
                return staff_type;
            }

            public void setStaff_type(int staff_type) {
                this.staff_type = staff_type;
            }


            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getWorkonline() {
                return workonline;
            }

            public void setWorkonline(int workonline) {
                this.workonline = workonline;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public List<String> getRoles() {
                return roles;
            }

            public void setRoles(List<String> roles) {
                this.roles = roles;
            }

            @Override
            public boolean equals(@Nullable Object o) {
                if(o==null){
                    return false;
                }

                if (!(o instanceof MembersBean))
                    return false;
                MembersBean obj=(MembersBean)o;
                // Equality uses only the section tag and firstSpell, so members with different
                // user_id but the same section and initial are equal, and a HashSet keeps one per
                // pair; the other member's firstSpell must be non-null or this throws
                // NullPointerException.
                return obj.teamListEnum==this.teamListEnum&&obj.getFirstSpell().equals(this.getFirstSpell());
            }

            @Override
            public int hashCode() {
                // Hashes the same two fields as equals, with null counting as 0, so equal members
                // hash alike; a null tag with firstSpell "A" gives 31 * 0 + 65 = 65.
                int h = teamListEnum == null ? 0 : teamListEnum.hashCode();
                return 31 * h + (firstSpell == null ? 0 : firstSpell.hashCode());
            }
        }
    }
}
