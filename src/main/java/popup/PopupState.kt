package popup

/** One of the prompts shown in turn when the app starts (permissions, update, consent). */
interface PopupState
