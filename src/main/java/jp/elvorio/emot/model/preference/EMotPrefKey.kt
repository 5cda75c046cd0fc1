/*
 * Supplies preference names and entry keys as string constants, sorted into nested classes that
 * serve only as namespaces. Each const literal is inlined where it is used, and the group name
 * never becomes part of the stored key.
 */
package jp.elvorio.emot.model.preference

class EMotPrefKey {
    companion object {
        /**
         * PREF_NAME and PREF_NAME_DEV differ only in the case of one letter; preference names are
         * case-sensitive, so each selects its own store.
         */
        const val PREF_NAME = "emot"
        const val PREF_NAME_DEV = "Emot"
    }

    /** 起動情報 */
    class Launch {
        companion object {
            /**
             * Changing any literal here leaves data saved under the old string unreachable through
             * the new one.
             */
            const val ADJUST_EVENT_TOKEN = "adjustEventToken"
            const val UUID = "uuid"
            const val READS_NEWS = "readsNews"
            const val POPUP_INFO = "popupInfos"
            const val POPUP_INFO_DATE = "popupInfosDate"
            const val POPUP_INFO_URLS = "popupInfosURLs"
            /**
             * The stored key reads purchaseMasterBookId, not the constant's name; trace saved data
             * by the literal.
             */
            const val PURCHASED_MASTER_BOOK_ID = "purchaseMasterBookId"
            const val PURCHASE_URLS = "purchaseURLs"
            const val IS_EMAIL_ENCRYPT = "isEmailEncrypt"
            const val IS_UUID_ENCRYPT = "isUUIDEncrypt"
            const val IS_FIELD_TEST = "isFieldTest"
            const val IS_ONBOARDING_TERMS = "isOnboardingTems"
            const val IS_SEND_AGE = "isSendAge"
            const val IS_SEND_GENDER = "isSendGender"
            const val NOTIFICATION_AREA_IDS = "notificationAreaIds"
            const val NOTIFICATION_AREA_DATES = "notificationAreaDates"
            const val NOTIFICATION_BOOK_GROUP_IDS = "notificationBookGroupIds"
            const val NOTIFICATION_TYPE_BIRTH_DAY = "notificationTypeBirthDay"
            const val NOTIFICATION_DELETE_DATE = "notificationDeleteDate"
            const val IS_ALLOWS_AREA_NOTIFICATION = "isAllowsAreaNotification"
            const val IS_ALLOWS_APP_PERMISSION = "isAllowsAppPermission"
            const val REGISTERED_LOCAL_NOTIFICATION_TYPE = "registeredLocalNotificationType"
        }
    }

    /** アカウント情報 */
    class Account {
        companion object {
            const val GENDER = "gender"
            const val BIRTH_YEAR = "birthYear"
            /**
             * Only this key uses snake_case; lookups match the exact string, so it must stay as
             * written.
             */
            const val ACCEPT_LAW = "accept_law"
            const val EMAIL_ADDRESS = "emailAddress"
            const val EMAIL_CONFIRM_MODE = "emailConfirmMode"
            const val EMAIL_CONFIRM_CODE_COUNT = "emailConfirmCodeCount"
            const val EMAIL_CONFIRM_CODE_DATE = "emailConfirmCodeDate"
        }
    }

    /** 過去情報 */
    class PastNews {
        companion object {
            const val NEWS_INFO = "newsInfos"
            const val NEWS_INFO_DATE = "newsInfosDate"
        }
    }

    /** 連絡先情報 */
    class Contact {
        companion object {
            const val CONTACT_INFO = "contactInfo"
            const val CONTACT_INFO_DATE = "contactInfoDate"
        }
    }

    /** 経路・運賃検索設定 */
    class SearchRoute {
        companion object {
            const val WALK_SPEED = "walkSpeed"
            const val SORT = "sort"
        }
    }

    class Ticket {
        companion object {
            const val EXCHANGED_PASSPORT_COUNT = "exchangedPassportCount"
        }
    }

    class Debug {
        companion object {
            /**
             * These short keys must stay distinct from every other literal in all groups, since
             * the group name is not part of the key.
             */
            const val INFO = "info"
            const val TICKET = "ticket"
        }
    }
}
