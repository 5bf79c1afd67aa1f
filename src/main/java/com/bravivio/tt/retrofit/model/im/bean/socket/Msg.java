/*
 * Models one chat message. The top-level fields hold its conversation, creator, thread and status
 * values, and data holds the type-specific content as a DataBean. The helpers all go through
 * GsonUtils JSON text. getDataString and updateMsgData turn data into a string, and getData(Class)
 * reparses that text as another bean. setData(Object) turns any object into a DataBean the same
 * way, and toString writes the whole message, nested Msg values included. The nested types
 * describe parts of data or of the message: multi-file entries, locations, a résumé, tags, extra
 * at-info, reply counts, and plain beans that getData(Class) can read data into.
 */
package com.bravivio.tt.retrofit.model.im.bean.socket;

import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.google.gson.JsonElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Msg {
    private String conversation_id;
    private String conversation_name;
    private int conversation_type;
    private long createat;
    private String creator_avatar;
    private String creator_id;
    private String creator_name;
    private DataBean data;
    private String default_content;
    private String direction;
    private ExtraBean extra;
    /**
     * follow_thread_status and id are boxed, so null means not set, distinct from 0. Their getters
     * return the boxed value, so unboxing a null one into int or long throws NullPointerException.
     */
    private Integer follow_thread_status;
    private Long id;
    private boolean is_add_thread;
    private int is_handle;
    private int is_played;
    private boolean is_starred;
    private String msg_id;
    private String pin_user_id;
    private String pin_user_name;
    private String platform;
    private String push_content;
    private String push_title;
    private int read;
    /**
     * Several receivers share one String rather than a list; nothing in this class splits or joins
     * it.
     */
    private String receiver_ids;
    private String related_conversation_id;
    /**
     * related_msg is a whole Msg, so messages can nest, and toString writes the nested message
     * inside this one's JSON.
     */
    private Msg related_msg;
    private ReplyInfo reply_info;
    /**
     * selfChat, sendMsg, singleImageFile and singleVideoFile are read-only in this class: only
     * reflective filling, such as JSON parsing, changes them, and otherwise they read false.
     */
    private boolean selfChat;
    private boolean sendMsg;
    private int sequenceId;
    private long sid;
    private boolean singleImageFile;
    private boolean singleVideoFile;
    private int status;
    private String subtype;
    private String thread_id;
    private String type;
    private int unread_num;
    private String usergroup_id;

    public String getConversation_id() {
        return conversation_id;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public long getCreateat() {
        return createat;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public DataBean getData() {
        return data;
    }

    public String getDefault_content() {
        return default_content;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public Integer getFollow_thread_status() {
        return follow_thread_status;
    }

    public Long getId() {
        return id;
    }

    public boolean isIs_add_thread() {
        return is_add_thread;
    }

    public int getIs_handle() {
        return is_handle;
    }

    public int getIs_played() {
        return is_played;
    }

    public boolean isIs_starred() {
        return is_starred;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getPin_user_id() {
        return pin_user_id;
    }

    public String getPin_user_name() {
        return pin_user_name;
    }

    public String getPush_content() {
        return push_content;
    }

    public String getPush_title() {
        return push_title;
    }

    public int getRead() {
        return read;
    }

    public String getReceiver_ids() {
        return receiver_ids;
    }

    public String getRelated_conversation_id() {
        return related_conversation_id;
    }

    public Msg getRelated_msg() {
        return related_msg;
    }

    public ReplyInfo getReply_info() {
        return reply_info;
    }

    public boolean isSelfChat() {
        return selfChat;
    }

    public boolean isSendMsg() {
        return sendMsg;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public long getSid() {
        return sid;
    }

    public boolean isSingleImageFile() {
        return singleImageFile;
    }

    public boolean isSingleVideoFile() {
        return singleVideoFile;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getType() {
        return type;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setConversation_name(String conversation_name) {
        this.conversation_name = conversation_name;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setCreateat(long createat) {
        this.createat = createat;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    /**
     * Stores the given DataBean by reference, so later changes made through that object show in
     * this message. A null literal argument resolves to this overload, not to setData(Object),
     * because DataBean is the more specific parameter type.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDefault_content(String default_content) {
        this.default_content = default_content;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setFollow_thread_status(Integer follow_thread_status) {
        this.follow_thread_status = follow_thread_status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_add_thread(boolean is_add_thread) {
        this.is_add_thread = is_add_thread;
    }

    public void setIs_handle(int is_handle) {
        this.is_handle = is_handle;
    }

    public void setIs_played(int is_played) {
        this.is_played = is_played;
    }

    public void setIs_starred(boolean is_starred) {
        this.is_starred = is_starred;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setPin_user_id(String pin_user_id) {
        this.pin_user_id = pin_user_id;
    }

    public void setPin_user_name(String pin_user_name) {
        this.pin_user_name = pin_user_name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReceiver_ids(String receiver_ids) {
        this.receiver_ids = receiver_ids;
    }

    public void setRelated_conversation_id(String related_conversation_id) {
        this.related_conversation_id = related_conversation_id;
    }

    public void setRelated_msg(Msg related_msg) {
        this.related_msg = related_msg;
    }

    public void setReply_info(ReplyInfo reply_info) {
        this.reply_info = reply_info;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    /**
     * data as JSON text, "" when the message has none.
     */
    public String getDataString() {
        // Serializes anew on each call, so the text always reflects data's current fields; nothing
        // is cached.
        return data == null ? "" : GsonUtils.toJson(data);
    }

    /**
     * The data to store for this message when it updates one already kept; "" keeps the kept data.
     */
    public String updateMsgData() {
        // Returns exactly what getDataString returns, so a message without data yields "", and any
        // change to getDataString changes this result too.
        return getDataString();
    }

    /**
     * data read as another bean type (system, card or notice content), null when there is none.
     */
    public <T> T getData(Class<T> classOfT) {
        // Converts by writing data to JSON and parsing that text as classOfT, so values carry over
        // only where JSON names match. The result is a new object, independent of data. Example:
        // data with title "A" and url set, read into a class with only a title field, gives an
        // object whose title is "A".
        return data == null ? null : GsonUtils.fromJson(GsonUtils.toJson(data), classOfT);
    }

    /**
     * The message as JSON text; Message keeps a related message in this form and reads it back with
     * Gson.
     */
    @Override
    public String toString() {
        // Nested objects such as data, related_msg and data's original message are written inside
        // the same text, so the output grows with the depth of nesting.
        return GsonUtils.toJson(this);
    }

    /**
     * data from another message, e.g. parsed as a plain JSON object; it is read into a DataBean.
     */
    public void setData(Object data) {
        // The object is first written to JSON and then parsed as DataBean, so a map or JSON object
        // with matching keys becomes a DataBean. Even a DataBean passed with static type Object
        // ends up as a new copy, not the same reference. DataBean.class carries no type argument,
        // so detail gets whatever the parser builds for an unknown type.
        this.data = data == null ? null : GsonUtils.fromJson(GsonUtils.toJson(data), DataBean.class);
    }

    /**
     * One flat bean for every kind of message content; fields that a given payload lacks stay
     * null, 0 or false. Msg.data and Msg.getData() use this class without a type argument, so T is
     * unknown there.
     */
    public static class DataBean<T> {
        /** The JSON that a message's data column holds (the file service stores databean.toString()). */
        @Override
        public String toString() {
            return GsonUtils.toJson(this);
        }

        private DataBean.Active_memberBean active_member;
        /** A common card's own fields (CommonCardBean), which its readers take from this data's JSON; content is a card's lines or a system message's text. */
        private String head_title, head_bg_color, head_text_color, msg_push_content, pic_url;
        private Integer pic_orientation;
        private Object content;
        private List<com.bravivio.tt.retrofit.model.im.bean.CommonCardBean.ButtonListEntity> button_list;
        /**
         * Boxed fields such as attach_num, belong, close_time and comment_num stay null when
         * unset, unlike int fields such as audio_only, height and size, which read 0. Unboxing a
         * null one throws NullPointerException.
         */
        private Integer attach_num;
        private int audio_only;
        private String avg;
        private Integer belong;
        private Integer close_time;
        private Integer comment_num;
        private String company_logo;
        private String company_name;
        private String date;
        private String desc;
        /**
         * Typed by T, but through the raw DataBean that Msg.data holds, getDetail is seen as
         * Object, so callers must cast it or reparse it with a concrete type.
         */
        private T detail;
        private Long duration;
        private String end;
        private String file_id;
        private String file_name;
        private String file_url;
        private String headimg;
        private int height;
        private String id;
        private String job_seeker_uuid;
        private String keyword;
        private DataBean.LocationBean location;
        private Integer max_salary;
        private String member_count;
        private Integer min_salary;
        private String name;
        private String offer_name;
        private String og_description;
        private String og_image;
        private String og_title;
        private String og_url;
        /**
         * A complete nested Msg, so message content can carry another message; it is written
         * inside this data's JSON by toString.
         */
        private Msg original;
        private String oss_name;
        private String path;
        private String price;
        private int progress;
        private String project_name;
        private String project_uuid;
        private String rate;
        private DataBean.ResumeInfoBean resume_info;
        private int size;
        private String start;
        private Integer start_time;
        private String subject;
        private List<DataBean.Tags> tags;
        private String text;
        private String thumbnail_url;
        private int thumdHeight;
        private int thumdWidth;
        private String title;
        private String total;
        private String type;
        private String url;
        private String uuid;
        private int width;

        public DataBean.Active_memberBean getActive_member() {
            return active_member;
        }

        public Integer getAttach_num() {
            return attach_num;
        }

        public int getAudio_only() {
            return audio_only;
        }

        public String getAvg() {
            return avg;
        }

        public Integer getBelong() {
            return belong;
        }

        public Integer getClose_time() {
            return close_time;
        }

        public Integer getComment_num() {
            return comment_num;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public T getDetail() {
            return detail;
        }

        public Long getDuration() {
            return duration;
        }

        public String getEnd() {
            return end;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getJob_seeker_uuid() {
            return job_seeker_uuid;
        }

        public String getKeyword() {
            return keyword;
        }

        public DataBean.LocationBean getLocation() {
            return location;
        }

        public Integer getMax_salary() {
            return max_salary;
        }

        public String getMember_count() {
            return member_count;
        }

        public Integer getMin_salary() {
            return min_salary;
        }

        public String getName() {
            return name;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public String getOg_description() {
            return og_description;
        }

        public String getOg_image() {
            return og_image;
        }

        public String getOg_title() {
            return og_title;
        }

        public String getOg_url() {
            return og_url;
        }

        public Msg getOriginal() {
            return original;
        }

        public String getOss_name() {
            return oss_name;
        }

        public String getPath() {
            return path;
        }

        public String getPrice() {
            return price;
        }

        public int getProgress() {
            return progress;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProject_uuid() {
            return project_uuid;
        }

        public String getRate() {
            return rate;
        }

        public DataBean.ResumeInfoBean getResume_info() {
            return resume_info;
        }

        public int getSize() {
            return size;
        }

        public String getStart() {
            return start;
        }

        public Integer getStart_time() {
            return start_time;
        }

        public String getSubject() {
            return subject;
        }

        public List<DataBean.Tags> getTags() {
            return tags;
        }

        public String getText() {
            return text;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public int getThumdHeight() {
            return thumdHeight;
        }

        public int getThumdWidth() {
            return thumdWidth;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public int getWidth() {
            return width;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Takes a primitive long that is boxed into the Long field, so this setter cannot put
         * duration back to null; an int argument widens to long.
         */
        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOss_name(String oss_name) {
            this.oss_name = oss_name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public void setThumdHeight(int thumdHeight) {
            this.thumdHeight = thumdHeight;
        }

        public void setThumdWidth(int thumdWidth) {
            this.thumdWidth = thumdWidth;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Holds the files of a multi-file message; setFiles below always stores either a fresh
         * MultiFileList or null.
         */
        private MultiFileList files;

        public MultiFileList getFiles() {
            return files;
        }

        /**
         * Copies the elements into a new MultiFileList, so later adds or removals on the caller's
         * list leave these files unchanged. The MultiFileBean objects themselves are shared, not
         * copied. null clears files, while an empty list gives an empty MultiFileList, not null.
         */
        public void setFiles(List<MultiFileBean> files) {
            this.files = files == null ? null : new MultiFileList(files);
        }

        /**
         * The size as the upload service reports it (a long); kept as int like the rest of the file data.
         */
        public void setSize(long size) {
            // The narrowing cast keeps the low 32 bits, so 3,000,000,000 becomes -1,294,967,296.
            // This is the only size setter, so an int argument also lands here, widened to long.
            this.size = (int) size;
        }

        /**
         * All four values are strings, avg and rate included, so any arithmetic on them needs
         * parsing first.
         */
        public static class Active_memberBean {
            private String avg;
            private String depart_name;
            private String name;
            private String rate;

            public String getAvg() {
                return avg;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }
        }


        /**
         * Holds location_name and parent_name; it is a separate type from
         * OfferInterviewBean.OfferBean.LocationBean, which has only location_name, so the two
         * cannot be assigned to each other.
         */
        public static class LocationBean {
            private String location_name;
            private String parent_name;

            public String getLocation_name() {
                return location_name;
            }

            public String getParent_name() {
                return parent_name;
            }
        }


        /**
         * Can serve as a target for Msg.getData(Class) or as DataBean's T. Its scalar values,
         * duration, score and the exam and interview times included, are all strings, unlike
         * DataBean's Long duration.
         */
        public static class OfferInterviewBean {
            private String address;
            private String contact;
            private DataBean.OfferInterviewBean.DistributeBean distribute;
            private String duration;
            private String exam_end;
            private String exam_start;
            private String imode;
            private String interview_at;
            private String note;
            private DataBean.OfferInterviewBean.OfferBean offer;
            private String phone;
            private String position;
            private String real_name;
            private String score;
            private String start_at;

            public String getAddress() {
                return address;
            }

            public String getContact() {
                return contact;
            }

            public DataBean.OfferInterviewBean.DistributeBean getDistribute() {
                return distribute;
            }

            public String getDuration() {
                return duration;
            }

            public String getExam_end() {
                return exam_end;
            }

            public String getExam_start() {
                return exam_start;
            }

            public String getImode() {
                return imode;
            }

            public String getInterview_at() {
                return interview_at;
            }

            public String getNote() {
                return note;
            }

            public DataBean.OfferInterviewBean.OfferBean getOffer() {
                return offer;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getScore() {
                return score;
            }

            public String getStart_at() {
                return start_at;
            }

            /**
             * Five question kinds, each a SingleBean holding one count. A kind that is absent
             * stays null, so calling getCount on it throws NullPointerException.
             */
            public static class DistributeBean {
                private DataBean.OfferInterviewBean.DistributeBean.SingleBean essay;
                private DataBean.OfferInterviewBean.DistributeBean.SingleBean fill;
                private DataBean.OfferInterviewBean.DistributeBean.SingleBean judgment;
                private DataBean.OfferInterviewBean.DistributeBean.SingleBean multi;
                private DataBean.OfferInterviewBean.DistributeBean.SingleBean single;

                public DataBean.OfferInterviewBean.DistributeBean.SingleBean getEssay() {
                    return essay;
                }

                public DataBean.OfferInterviewBean.DistributeBean.SingleBean getFill() {
                    return fill;
                }

                public DataBean.OfferInterviewBean.DistributeBean.SingleBean getJudgment() {
                    return judgment;
                }

                public DataBean.OfferInterviewBean.DistributeBean.SingleBean getMulti() {
                    return multi;
                }

                public DataBean.OfferInterviewBean.DistributeBean.SingleBean getSingle() {
                    return single;
                }

                /**
                 * count is a primitive int, so an unset count reads 0.
                 */
                public static class SingleBean {
                    private int count;

                    public int getCount() {
                        return count;
                    }
                }

            }


            /**
             * Salaries are primitive ints here, so absent values read 0. DataBean's min_salary and
             * max_salary are Integer and read null, and OfferDetail's are strings.
             */
            public static class OfferBean {
                private String company_logo;
                private String company_name;
                private DataBean.OfferInterviewBean.OfferBean.LocationBean location;
                private int max_salary;
                private int min_salary;
                private String offer_name;

                public String getCompany_logo() {
                    return company_logo;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public DataBean.OfferInterviewBean.OfferBean.LocationBean getLocation() {
                    return location;
                }

                public int getMax_salary() {
                    return max_salary;
                }

                public int getMin_salary() {
                    return min_salary;
                }

                public String getOffer_name() {
                    return offer_name;
                }

                public static class LocationBean {
                    private String location_name;

                    public String getLocation_name() {
                        return location_name;
                    }
                }

            }

        }


        /**
         * Every scalar here is a String, age and salary included; last_edu is the only nested
         * object.
         */
        public static class ResumeInfoBean {
            private String age;
            private String avatar;
            private String degree_text;
            private String exper_year_text;
            private String gender;
            private DataBean.ResumeInfoBean.Last_eduBean last_edu;
            private String last_school;
            private String real_name;
            private String salary;
            private String skills;
            private String uuid;

            public String getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDegree_text() {
                return degree_text;
            }

            public String getExper_year_text() {
                return exper_year_text;
            }

            public String getGender() {
                return gender;
            }

            public DataBean.ResumeInfoBean.Last_eduBean getLast_edu() {
                return last_edu;
            }

            public String getLast_school() {
                return last_school;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getSalary() {
                return salary;
            }

            public String getSkills() {
                return skills;
            }

            public String getUuid() {
                return uuid;
            }

            /**
             * start_at and end_at are primitive longs, so missing values read 0 rather than null.
             */
            public static class Last_eduBean {
                private String area;
                private long end_at;
                private String school;
                private long start_at;

                public String getArea() {
                    return area;
                }

                public long getEnd_at() {
                    return end_at;
                }

                public String getSchool() {
                    return school;
                }

                public long getStart_at() {
                    return start_at;
                }
            }

        }


        /**
         * One tag, with a color and a name, both strings, as listed in DataBean.tags.
         */
        public static class Tags {
            private String color;
            private String name;

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }
        }

    }


    /**
     * at_info is kept as a Gson JsonElement, so any JSON shape that arrives, whether an object, an
     * array or a primitive, is held as an untyped tree for the caller to inspect. status can be
     * set through this class but not read.
     */
    public static class ExtraBean {
        private JsonElement at_info;
        private String status;

        public JsonElement getAt_info() {
            return at_info;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Implements Serializable; since ArrayList is Serializable too, a MultiFileList of these can
     * go through Java serialization, which DataBean, not being Serializable, cannot.
     */
    public static class MultiFileBean implements Serializable {
        private long creatat;
        private String creator_id;
        private String deviceId;
        private int duration;
        private String filePath;
        /**
         * file_h/file_w, height/width and thumbnail_h/thumbnail_w are separate pairs; each setter
         * updates its own field only.
         */
        private int file_h;
        private String file_id;
        private String file_name;
        /**
         * file_size is an int set through a long-taking setter, while size is a long. They are
         * independent, so setting one leaves the other unchanged.
         */
        private int file_size;
        private String file_type;
        private String file_url;
        private int file_w;
        private int height;
        private int index;
        private boolean is_favor;
        private String oss_name;
        private boolean selected;
        private long size;
        private String thumbnail;
        private int thumbnail_h;
        private String thumbnail_url;
        private int thumbnail_w;
        private String type;
        private boolean upToOssSuccess;
        private int width;

        public long getCreatat() {
            return creatat;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDuration() {
            return duration;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFile_h() {
            return file_h;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getFile_size() {
            return file_size;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public int getFile_w() {
            return file_w;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public boolean isIs_favor() {
            return is_favor;
        }

        public String getOss_name() {
            return oss_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public long getSize() {
            return size;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getThumbnail_h() {
            return thumbnail_h;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public int getThumbnail_w() {
            return thumbnail_w;
        }

        public String getType() {
            return type;
        }

        public boolean isUpToOssSuccess() {
            return upToOssSuccess;
        }

        public int getWidth() {
            return width;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFile_h(int file_h) {
            this.file_h = file_h;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setFile_w(int file_w) {
            this.file_w = file_w;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIs_favor(boolean is_favor) {
            this.is_favor = is_favor;
        }

        public void setOss_name(String oss_name) {
            this.oss_name = oss_name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setThumbnail_h(int thumbnail_h) {
            this.thumbnail_h = thumbnail_h;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public void setThumbnail_w(int thumbnail_w) {
            this.thumbnail_w = thumbnail_w;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpToOssSuccess(boolean upToOssSuccess) {
            this.upToOssSuccess = upToOssSuccess;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Sizes come as a file length (long) from some callers; they are kept as int like the rest.
         */
        public void setFile_size(long file_size) {
            // The narrowing cast keeps the low 32 bits, so 2,147,483,648 becomes -2,147,483,648;
            // an int argument also lands here by widening.
            this.file_size = (int) file_size;
        }
    }


    /**
     * The files of a multi-file message. A list type of its own, so that the files keep their element
     * type where DataBean is used without a type argument.
     */
    public static class MultiFileList extends ArrayList<MultiFileBean> {
        /**
         * Returns ArrayList's own answer unchanged, so empty means size() is 0.
         */
        public boolean isEmpty() {
            return super.isEmpty();
        }

        /**
         * Declaring the Collection constructor removes Java's implicit no-argument one, so it is
         * spelled out to keep an empty list constructible.
         */
        public MultiFileList() {
        }

        /**
         * Copies the elements of files in their iteration order; a null collection throws
         * NullPointerException from ArrayList, which is why setFiles checks for null first.
         */
        public MultiFileList(java.util.Collection<MultiFileBean> files) {
            super(files);
        }
    }


    /**
     * Salary bounds here are strings, unlike the Integer and int ones elsewhere in this file; it
     * is a shape that Msg.getData(Class) can read data into.
     */
    public static class OfferDetail {
        private String company_logo;
        private String company_name;
        private OfferDetail.LocationBean location;
        private String max_salary;
        private String min_salary;
        private String name;
        private String uuid;

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public OfferDetail.LocationBean getLocation() {
            return location;
        }

        public String getMax_salary() {
            return max_salary;
        }

        public String getMin_salary() {
            return min_salary;
        }

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public static class LocationBean {
            private String location_name;
            private String parent_name;

            public String getLocation_name() {
                return location_name;
            }

            public String getParent_name() {
                return parent_name;
            }
        }

    }


    /**
     * The four counters in StatEntity are strings, and stat itself stays null when absent.
     */
    public static class PostProgressDetails {
        private String company_logo;
        private String offer_name;
        private PostProgressDetails.StatEntity stat;

        public String getCompany_logo() {
            return company_logo;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public PostProgressDetails.StatEntity getStat() {
            return stat;
        }

        public static class StatEntity {
            private String un_invite;
            private String un_join;
            private String un_offer;
            private String un_pick;

            public String getUn_invite() {
                return un_invite;
            }

            public String getUn_join() {
                return un_join;
            }

            public String getUn_offer() {
                return un_offer;
            }

            public String getUn_pick() {
                return un_pick;
            }
        }

    }


    /**
     * Shares date, headimg, id, name and price with DataBean, all strings in both, so
     * Msg.getData(ProjectDetail.class) picks exactly those five values out of data.
     */
    public static class ProjectDetail {
        private String date;
        private String headimg;
        private String id;
        private String name;
        private String price;

        public String getDate() {
            return date;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }


    /**
     * Only reply_count has a setter, so a caller can change the count without touching
     * reply_user_count or user_infos.
     */
    public static class ReplyInfo {
        private int reply_count;
        private int reply_user_count;
        private List<ReplyInfo.UserInfosBean> user_infos;

        public int getReply_count() {
            return reply_count;
        }

        public int getReply_user_count() {
            return reply_user_count;
        }

        public List<ReplyInfo.UserInfosBean> getUser_infos() {
            return user_infos;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        /**
         * The reply info as JSON text, the form Message stores it in.
         */
        @Override
        public String toString() {
            return GsonUtils.toJson(this);
        }

        /**
         * Carries only an avatar string.
         */
        public static class UserInfosBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

    }

}
