/*
 * Academic ranks and administrative posts, each with an Arabic label returned by toString. Teacher
 * stores an array of these, so one teacher can carry several titles.
 */
package com.ixvotix.eeefguide.model.info;

public enum TeacherTitle {
    Teacher("مدرس"),
    DefaultTeacher("مدرس "),
    InternTeacher("مدرس متمرن"),
    DedicatedTeacher("مدرس متفرغ"),
    Professor("أستاذ"),
    AssistantProf("أستاذ مساعد"),
    RetiredProf("أستاذ متقاعد"),
    ActingOfTeaching("قائم بالأعمال"),
    SuprivisorOfTeaching("مشرف على الأعمال"),
    Engineer("مهندس"),
    Researcher("معيد"),

    /**
     * Heads of department, one per department. Constant order fixes the ordinal values, so
     * inserting a constant shifts the ordinals of every constant after it.
     */
    HOComputerSec("رئيس قسم هندسة الحاسبات"),
    HOTelecommunications("رئيس قسم هندسة الاتصالات"),
    HOMechatronics("رئيس قسم هندسة الميكاترونكس"),
    HOElectronic("رئيس قسم الهندسة الالكترونية"),
    HOMidElectronic("رئيس قسم الهندسة الطبية"), // Medical Engineering
    HOControl("رئيس قسم هندسة التحكم الآلي"), // Automatic Control
    HODriving("رئيس قسم هندسة القيادة الكهربائية"),
    HOPower("رئيس قسم هندسة الطاقة الكهربائية"),
    HOBasicSience("رئيس قسم العلوم الأساسية"),
    /**
     * Faculty-wide posts: the dean and two vice deans.
     */
    DeanOfFaculty("عميد الكلية"),
    ViceDeanAdministrative("نائب العميد للشؤون الإدارية والطلابية"),
    ViceDeanScientific("نائب العميد للشؤون العلمية");

    public String showName;

    TeacherTitle(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
