/*
 * The JNI library "indiamulti" that Addmoney loads. It holds this project's own settings: where the
 * add-money call goes (the backend stand-in, or whatever the setting "sharimpay.api.url" names)
 * and the key material of the UPI reply's encryption, base64 as Addmoney decodes it.
 */
#include <jni.h>

static const char *DEFAULT_API_URL = "http://localhost:8080/mobile/";

JNIEXPORT jstring JNICALL Java_com_app_sharimpaymobile_Activity_Addmoney_getdata(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "c2hhcmltcGF5LXVwaS1zYWx0"); /* sharimpay-upi-salt */
}

JNIEXPORT jstring JNICALL Java_com_app_sharimpaymobile_Activity_Addmoney_getdata2(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "c2hhcmltcGF5LXVwaS1zZWNyZXQ="); /* sharimpay-upi-secret */
}

/* The API's base URL: the setting when given, else the stand-in's default address. */
JNIEXPORT jstring JNICALL Java_com_app_sharimpaymobile_Activity_Addmoney_getAddmoneyurl(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "sharimpay.api.url"), (*env)->NewStringUTF(env, DEFAULT_API_URL));
}

JNIEXPORT jstring JNICALL Java_com_app_sharimpaymobile_Activity_Addmoney_getAddmoney(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "UpiAddMoney?data=");
}
