package com.belrorex.miexpenses.application.singleton;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Feedback;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.dto.CurrencyListDto;
import com.belrorex.miexpenses.server.application.dto.DateRequest;
import com.belrorex.miexpenses.server.application.dto.ExpenseCategoryResponse;
import com.belrorex.miexpenses.server.application.dto.ExpenseResponse;
import com.belrorex.miexpenses.server.application.dto.FcmTokenRequest;
import com.belrorex.miexpenses.server.application.dto.InfoResponse;
import com.belrorex.miexpenses.server.application.dto.LongListDto;
import com.belrorex.miexpenses.server.application.dto.ReminderResponse;
import com.belrorex.miexpenses.server.application.dto.ShareOwnerAcceptRequest;
import com.belrorex.miexpenses.server.application.dto.ShareRequest;
import com.belrorex.miexpenses.server.application.dto.ShareResponse;
import com.belrorex.miexpenses.server.application.dto.StringListDto;
import com.belrorex.miexpenses.server.application.dto.StringRequest;
import com.belrorex.miexpenses.server.application.dto.UserDtoPaginatedRequest;
import com.belrorex.miexpenses.server.application.dto.UserDtoPaginatedResponse;
import com.belrorex.miexpenses.server.application.dto.UserDtoRequest;
import com.belrorex.miexpenses.server.application.dto.UserDtoResponse;
import com.belrorex.miexpenses.server.application.dto.UserResponse;
import com.belrorex.miexpenses.server.application.dto.ValidateRequest;
import com.belrorex.miexpenses.server.application.dto.ValidateResponse;
import com.belrorex.miexpenses.server.application.dto.VehicleResponse;
import com.belrorex.miexpenses.server.application.dto.VehicleWorldDto;
import com.belrorex.miexpenses.server.application.dto.VehicleWorldResponse;

import unnamed.CreateEndpoint;
import unnamed.ExchangeEndpoint;
import unnamed.Payload;
import unnamed.ReadEndpoint;

/**
 * Each method is tied to a server route by the path string in its annotation, and that string must
 * match the server exactly.
 */
public interface RemoteServiceInterface {

    /** Log in the user */
    @CreateEndpoint("user")
    UserResponse loginUser(@Payload User user);

    /** Add a new expense */
    @CreateEndpoint("expense")
    ExpenseResponse addExpense(@Payload Expense expense);

    /** Add a new category */
    @CreateEndpoint("category")
    ExpenseCategoryResponse addExpenseCategory(@Payload ExpenseCategory category);

    /** Add a new vehicle */
    @CreateEndpoint("vehicle")
    VehicleResponse addVehicle(@Payload Vehicle vehicle);

    /** Add a new reminder */
    @CreateEndpoint("reminder")
    ReminderResponse addReminder(@Payload Reminder reminder);

    /** Add a new share */
    @CreateEndpoint("share")
    ShareResponse addShare(@Payload ShareRequest request);

    /** Submit feedback */
    @CreateEndpoint("feedback")
    String submitFeedback(@Payload Feedback feedback);

    /** Update user profile */
    @ExchangeEndpoint("user")
    UserResponse updateUser(@Payload User user);

    /** Set the FCM token */
    @ExchangeEndpoint("user/token")
    ValidateResponse setFcmToken(@Payload FcmTokenRequest request);

    /** Update an existing expense */
    @ExchangeEndpoint("expense")
    ExpenseResponse updateExpense(@Payload Expense expense);

    /** Update an existing vehicle */
    @ExchangeEndpoint("vehicle")
    VehicleResponse updateVehicle(@Payload Vehicle vehicle);

    /** Update an existing category */
    @ExchangeEndpoint("category")
    ExpenseCategoryResponse updateExpenseCategory(@Payload ExpenseCategory category);

    /** Update an existing reminder */
    @ExchangeEndpoint("reminder")
    ReminderResponse updateReminder(@Payload Reminder reminder);

    /** Update an existing share */
    @ExchangeEndpoint("share")
    ShareResponse updateShare(@Payload Share share);

    /** Remove an expense */
    @ExchangeEndpoint("expense/remove")
    ExpenseResponse removeExpense(@Payload Expense descriptor);

    /** Remove a vehicle */
    @ExchangeEndpoint("vehicle/remove")
    VehicleResponse removeVehicle(@Payload Vehicle descriptor);

    /** Remove a category */
    @ExchangeEndpoint("category/remove")
    ExpenseCategoryResponse removeExpenseCategory(@Payload ExpenseCategory descriptor);

    /** Remove a reminder */
    @ExchangeEndpoint("reminder/remove")
    ReminderResponse removeReminder(@Payload Reminder descriptor);

    /** Remove a share */
    @ExchangeEndpoint("share/remove")
    ShareResponse removeShare(@Payload Share descriptor);

    /** Restore a removed vehicle */
    @ExchangeEndpoint("vehicle/restore")
    VehicleResponse restoreVehicle(@Payload Vehicle descriptor);

    /** Accept ownership of a share */
    @ExchangeEndpoint("share/owner")
    ShareResponse acceptOwner(@Payload ShareOwnerAcceptRequest request);

    /** Accept a share */
    @ExchangeEndpoint("share/accept")
    ShareResponse acceptShare(@Payload Share descriptor);

    /** Get server info */
    @ReadEndpoint("utility/info")
    InfoResponse getServerInfo();

    /** Validate a user */
    @ExchangeEndpoint("user/validate")
    ValidateResponse validateUser(@Payload ValidateRequest request);

    /** Check a user */
    @ExchangeEndpoint("user/check")
    UserResponse checkUser(@Payload ValidateRequest request);

    /** Get models by brand */
    @ExchangeEndpoint("utility/brand")
    StringListDto getModelByBrand(@Payload StringRequest request);

    /** Get all currencies */
    @ExchangeEndpoint("utility/currency")
    CurrencyListDto getAllCurrencies(@Payload DateRequest request);

    /** Get user data */
    @ExchangeEndpoint("user/dto")
    UserDtoResponse getUserDto(@Payload UserDtoRequest request);

    /** Get paginated user data */
    @ExchangeEndpoint("user/dto/paginated")
    UserDtoPaginatedResponse getUserDtoPaginated(@Payload UserDtoPaginatedRequest request);

    /** Get vehicle world status */
    @ExchangeEndpoint("world/status")
    VehicleWorldResponse getVehicleWorldStatus(@Payload User descriptor);

    /** Get vehicle world data */
    @ExchangeEndpoint("world/dto")
    VehicleWorldDto getVehicleWorldDto(@Payload LongListDto vehicleIds);
}
