/*
 * Validates a 15- or 18-character identity number and splits it into region, birth date, sequence
 * and gender parts. The constructor does all the work. It checks length and characters, converts a
 * 15-digit number to the 18-digit form, then runs the parse steps in order and stops at the first
 * one that fails. A failure is recorded in errorMessage, and isValid reports true only while that
 * message is null or empty.
 */
package com.cynolio.ytt.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdCardValidator {
    private String idNumber;
    /**
     * Null or empty means no step has failed. Each check writes its message here before returning
     * false.
     */
    private String errorMessage;
    private String sequenceCode;
    private String genderCode;
    private String areaCode;
    private String cityCode;
    private String districtCode;
    private Date birthDate;
    private static final int[] WEIGHTS = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1};
    private static final int[] CHECK_CODES = new int[]{1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};
    /**
     * Non-lenient parsing rejects impossible dates such as month 13 or day 32 instead of rolling
     * them over into the next month or year.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    static {
        dateFormat.setLenient(false);
    }

    public IdCardValidator(String idNumber) {
        if(idNumber != null && idNumber.length() != 0) {
            if(idNumber.length() == 15 || idNumber.length() == 18) {
                // Upper-casing lets a lowercase x pass as the final check character.
                idNumber = idNumber.toUpperCase();
                if(this.checkLength(idNumber) && this.checkDigits(idNumber)) {
                    // The parse chain below uses short-circuit &&, so a bad birth date skips the
                    // check-code test. Results are kept only in the fields, since the if body is
                    // empty.
                    this.idNumber = this.normalizeId(idNumber);
                    // 逐项解析，任一步失败即停止
                    if(this.parseAreaCode() && this.parseCityCode() && this.parseDistrictCode()
                            && this.parseBirthDate() && this.parseSequenceCode() && this.parseGender()
                            && this.verifyCheckCode()) {
                    }
                }
            } else {
                this.errorMessage = "身份证号长度不正确，必须是15位或者18位";
            }
        } else {
            this.errorMessage = "身份证号为null";
        }

    }

    private boolean checkLength(String idNumber) {
        boolean result = false;
        if(idNumber != null && idNumber.length() != 0) {
            if(idNumber.length() == 15 || idNumber.length() == 18) {
                result = true;
            } else {
                this.errorMessage = "身份证号长度不正确，必须是15位或者18位";
            }
        } else {
            this.errorMessage = "身份证号长度不正确，必须是15位或者18位";
        }

        return result;
    }

    private boolean checkDigits(String idNumber) {
        char[] chars = idNumber.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            if(i == 17) {
                // Characters must be '0'-'9' (48-57). Only the 18th position may also be 'X' (88).
                if(chars[i] < 48 || chars[i] > 57) {
                    if(chars[i] != 88) {
                        this.errorMessage = "第" + (i + 1) + "位包含非法字符";
                        return false;
                    }
                }
            } else if(chars[i] < 48 || chars[i] > 57) {
                this.errorMessage = "第" + (i + 1) + "位包含字母";
                return false;
            }
        }

        return true;
    }

    private String normalizeId(String idNumber) {
        // A 15-digit number AAAAAAYYMMDDSSS becomes AAAAAA19YYMMDDSSS plus a computed check
        // character, so its birth year is always in the 1900s.
        if(idNumber.length() != 18) {
            if(idNumber.length() == 15) {
                this.validateLegacy(idNumber);
            }

            String tmp = idNumber.substring(0, 6);
            tmp = tmp + "19";
            tmp = tmp + idNumber.substring(6, 15);
            return (tmp + this.computeCheckCode(tmp)).toUpperCase();
        } else {
            return idNumber;
        }
    }

    private boolean parseAreaCode() {
        this.areaCode = this.idNumber.substring(0, 2);
        return true;
    }

    private boolean parseCityCode() {
        this.cityCode = this.idNumber.substring(2, 4);
        return true;
    }

    private boolean validateLegacy(String idNumber) {
        return true;
    }

    /**
     * An 18-character input is cut to its first 17 characters. A shorter input must already have
     * at least 17.
     */
    private String computeCheckCode(String idNumber) {
        if(idNumber.length() == 18) {
            idNumber = idNumber.substring(0, 17);
        }

        char[] myCode = idNumber.toCharArray();
        int[] weights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;

        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks the
        // check character. For example, a sum of 167 gives 167 % 11 = 2, which selects 'X'.
        for(int i = 0; i < 17; ++i) {
            sum += (myCode[i] - 48) * weights[i];
        }

        return checkCodes[sum % 11] + "";
    }

    private boolean parseDistrictCode() {
        this.districtCode = this.idNumber.substring(4, 6);
        return true;
    }

    private boolean parseBirthDate() {
        try {
            // Positions 7-14 of the 18-digit form hold the birth date as yyyyMMdd.
            this.birthDate = dateFormat.parse(this.idNumber.substring(6, 14));
            return true;
        } catch (ParseException e) {
            this.errorMessage = "出生日期错误(15位身份证: 7-12位, 18位身份证: 7-14位)";
            return false;
        }
    }

    private boolean parseSequenceCode() {
        this.sequenceCode = this.idNumber.substring(14, 16);
        return true;
    }

    private boolean verifyCheckCode() {
        String mod = this.idNumber.substring(17, 18);
        // For a converted 15-digit number this always matches, because its check character was
        // computed the same way. Only 18-digit input can fail here.
        String expetedMod = this.computeCheckCode(this.idNumber);
        LogUtil.debug("actualMod:" + mod);
        LogUtil.debug("expetedMod:" + expetedMod);
        if(mod.equals(expetedMod)) {
            return true;
        } else {
            this.errorMessage = "最末尾的数字验证码错误";
            return false;
        }
    }

    public boolean parseGender() {
        // The 17th digit decides the gender code: even gives "1", odd gives "2".
        int num = Integer.parseInt(this.idNumber.substring(16, 17));
        this.genderCode = num % 2 == 0? "1":"2" ;
        return true;
    }

    public boolean isValid() {
        return this.errorMessage == null || this.errorMessage.length() == 0;
    }


}
