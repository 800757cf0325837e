/*
 * Validates bank card numbers with the Luhn checksum and maps a few six-digit prefixes to bank
 * names through a fixed table.
 */
package com.ralnedor.pms.utils;

/**
 * 银行卡号校验及开户行识别
 */
public class BackCardUtils {

    /**
     * 常见卡号前缀（BIN）对应的银行，名称格式为"银行·卡种"
     */
    private static final String[][] BANK_BIN = {
            {"622202", "工商银行·借记卡"},
            {"622848", "农业银行·借记卡"},
            {"436742", "建设银行·借记卡"},
            {"622700", "建设银行·借记卡"},
            {"601382", "中国银行·借记卡"},
            {"622588", "招商银行·借记卡"},
            {"622262", "交通银行·借记卡"},
            {"621799", "邮储银行·借记卡"},
    };

    /**
     * 按Luhn算法校验卡号
     */
    public static boolean checkBankCard(String cardId) {
        // Null, empty, or any non-digit character, including spaces, gives false.
        if (cardId == null || !cardId.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int digit = cardId.charAt(i) - '0';
            // Every second digit from the right is doubled and reduced by 9 when above 9. For
            // example, for 18: 8 plus 1 doubled is 10, so it passes.
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /**
     * 开户行名称（"银行·卡种"），识别不了时返回""
     */
    public static String getDetailNameOfBank(String cardId) {
        for (String[] bin : BANK_BIN) {
            // The first prefix in table order wins.
            if (cardId.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "";
    }
}
