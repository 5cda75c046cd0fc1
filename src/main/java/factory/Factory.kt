package factory

// A protocol factory, as EventType hands one out per protocol kind
interface Factory
