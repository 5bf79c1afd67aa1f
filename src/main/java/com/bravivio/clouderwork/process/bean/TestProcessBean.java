package com.bravivio.clouderwork.process.bean;

/**
 * Test message between the web process and the main process: an age and a name.
 */
public class TestProcessBean extends BaseProcessBean {
    private int age;
    private String name;

    public TestProcessBean(int age, String name) {
        this.age = age;
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public String getName() {
        return name;
    }
}
