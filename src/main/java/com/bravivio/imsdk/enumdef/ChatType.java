package com.bravivio.imsdk.enumdef;

/**
 * 会话类型: the conversation_type the IM server sends. 1 is a one-to-one chat, 2 to 5 are groups, and assistant and every type above it (service chats) are handled like one-to-one chats, except bot_uniform.
 */
public enum ChatType {
    unsport(0),
    privat(1),
    groupPrivate(2),
    groupPulic(3),
    groupTeamOrg(4),
    groupTeamPersonal(5),
    assistant(6),
    inform(7),
    bot_uniform(301),
    recruit_child(302),
    exmailAssistant(303);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
