package app.ui2

/** State of one step in the payment progress list (PaymentScreens.StepList): done, running, to come. */
enum class StepState {
    DONE,
    ACTIVE,
    TODO,
}
