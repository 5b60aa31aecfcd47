/*
 * Names each request the networking layer can issue; NETModel switches on these constants to
 * choose an ApiService call.
 */
package com.quatavex.onlinekid.api.net;

public enum NETEnum {
    AllPhoneCode, sendMessage, login, register, resetPassword, getCustomerInfo,
    /**
     * getCountry, getCountryProvince and getCountryCity all reach the same getCountryCity endpoint
     * in NETModel.
     */
    getCountry, getCountryProvince, getCountryCity, updateCustomerInfo, getStudentAchievement,
    getLastLearnedRecord, getStudentLessonProgress, getTeacherSearchCondition,getReservationTeacherList,
    getStudentCompleteCourseList, getAnswerQuestion, saveStudentComment, getStudentCommentTeacherContent,
    changeChild, updateStudentInfo, getTeacherSchedule, getTeacherDetail, getReservationStudentSchedule,
    getFollowOrTopOperation, confirmReservation, getTeacherCommentByList, getReservationCourseList,
    /**
     * xdyEnterRoom and getYunLive reuse the enterRoom call, and getXdyRoomInfo reuses getRoomInfo.
     */
    getCoursewareImageList, cancelLessonAppointment, feedbackReservation, enterRoom, xdyEnterRoom, getRoomInfo,
    getXdyRoomInfo, getrecordlist,getYunLive, getHomeworkDetail, homeworkCorrectDetail, getHomeworkFeedback,
    uploadStudentAudioMsg, uploadStudentHomeworkFollowLessonAudio, audioMsgDel, uploadStudentHomeworkFile,
    /**
     * getBannarList maps to ApiService.getBanners.
     */
    changePassword, logout, commentTeacher,getBannarList
}
