/*
 * Vehicle validation results: CODE_OK for success, the rest name a failed check on brand, model,
 * expenses, activity, mileage or payment.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum VehicleWorldValidationCode {
    CODE_OK,
    CODE_BRAND_INCORRECT,
    CODE_MODEL_INCORRECT,
    CODE_EXPENSE_COUNT_TOO_LOW,
    CODE_ACTIVITY_TIME_TOO_SHORT,
    CODE_ACTIVITY_IDLE,
    CODE_MILEAGE_IS_TOO_LOW,
    CODE_IS_NOT_PAID
}
