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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;


/**
 * Each method is tied to a server route by the path string in its annotation, and that string must
 * match the server exactly.
 */
public interface RemoteServiceInterface {

    /** Log in the user */
    @POST("user")
    UserResponse loginUser(@Body User user);

    /** Add a new expense */
    @POST("expense")
    ExpenseResponse addExpense(@Body Expense expense);

    /** Add a new category */
    @POST("category")
    ExpenseCategoryResponse addExpenseCategory(@Body ExpenseCategory category);

    /** Add a new vehicle */
    @POST("vehicle")
    VehicleResponse addVehicle(@Body Vehicle vehicle);

    /** Add a new reminder */
    @POST("reminder")
    ReminderResponse addReminder(@Body Reminder reminder);

    /** Add a new share */
    @POST("share")
    ShareResponse addShare(@Body ShareRequest request);

    /** Submit feedback */
    @POST("feedback")
    String submitFeedback(@Body Feedback feedback);

    /** Update user profile */
    @PUT("user")
    UserResponse updateUser(@Body User user);

    /** Set the FCM token */
    @PUT("user/token")
    ValidateResponse setFcmToken(@Body FcmTokenRequest request);

    /** Update an existing expense */
    @PUT("expense")
    ExpenseResponse updateExpense(@Body Expense expense);

    /** Update an existing vehicle */
    @PUT("vehicle")
    VehicleResponse updateVehicle(@Body Vehicle vehicle);

    /** Update an existing category */
    @PUT("category")
    ExpenseCategoryResponse updateExpenseCategory(@Body ExpenseCategory category);

    /** Update an existing reminder */
    @PUT("reminder")
    ReminderResponse updateReminder(@Body Reminder reminder);

    /** Update an existing share */
    @PUT("share")
    ShareResponse updateShare(@Body Share share);

    /** Remove an expense */
    @PUT("expense/remove")
    ExpenseResponse removeExpense(@Body Expense descriptor);

    /** Remove a vehicle */
    @PUT("vehicle/remove")
    VehicleResponse removeVehicle(@Body Vehicle descriptor);

    /** Remove a category */
    @PUT("category/remove")
    ExpenseCategoryResponse removeExpenseCategory(@Body ExpenseCategory descriptor);

    /** Remove a reminder */
    @PUT("reminder/remove")
    ReminderResponse removeReminder(@Body Reminder descriptor);

    /** Remove a share */
    @PUT("share/remove")
    ShareResponse removeShare(@Body Share descriptor);

    /** Restore a removed vehicle */
    @PUT("vehicle/restore")
    VehicleResponse restoreVehicle(@Body Vehicle descriptor);

    /** Accept ownership of a share */
    @PUT("share/owner")
    ShareResponse acceptOwner(@Body ShareOwnerAcceptRequest request);

    /** Accept a share */
    @PUT("share/accept")
    ShareResponse acceptShare(@Body Share descriptor);

    /** Get server info */
    @GET("utility/info")
    InfoResponse getServerInfo();

    /** Validate a user */
    @PUT("user/validate")
    ValidateResponse validateUser(@Body ValidateRequest request);

    /** Check a user */
    @PUT("user/check")
    UserResponse checkUser(@Body ValidateRequest request);

    /** Get models by brand */
    @PUT("utility/brand")
    StringListDto getModelByBrand(@Body StringRequest request);

    /** Get all currencies */
    @PUT("utility/currency")
    CurrencyListDto getAllCurrencies(@Body DateRequest request);

    /** Get user data */
    @PUT("user/dto")
    UserDtoResponse getUserDto(@Body UserDtoRequest request);

    /** Get paginated user data */
    @PUT("user/dto/paginated")
    UserDtoPaginatedResponse getUserDtoPaginated(@Body UserDtoPaginatedRequest request);

    /** Get vehicle world status */
    @PUT("world/status")
    VehicleWorldResponse getVehicleWorldStatus(@Body User descriptor);

    /** Get vehicle world data */
    @PUT("world/dto")
    VehicleWorldDto getVehicleWorldDto(@Body LongListDto vehicleIds);
}
