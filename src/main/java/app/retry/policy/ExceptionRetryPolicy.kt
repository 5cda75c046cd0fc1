package app.retry.policy

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.SdkBaseException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryErrorType
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlin.reflect.KClass
import kotlin.reflect.safeCast

/**
 * 예외(Exception)를 평가하여 재시도 여부를 결정하는 [RetryPolicy] 구현체입니다.
 *
 * 실패 결과에 담긴 `Throwable`을 추출하고, 각 평가자를 순차적으로 실행하여
 * 처음으로 `null`이 아닌 평가 결과를 반환합니다.
 */
@OptIn(InternalApi::class)
public open class ExceptionRetryPolicy : RetryPolicy<Any?> {
    /**
     * 하위 클래스에서 특정 예외에 대한 재시도 규칙을 정의하기 위한 확장 지점입니다.
     *
     * @param ex 평가할 예외입니다.
     * @return 적용할 [RetryDirective], 다음 평가자로 넘기려면 `null`을 반환합니다.
     */
    public open fun evaluateSpecificExceptions(ex: Throwable): RetryDirective? = null

    /**
     * 재시도 가능한 서비스 예외를 오류 출처(서버/클라이언트)에 따라 평가합니다.
     *
     * 위 두 조건 외의 모든 경우에는 `null`을 반환하여 다음 평가자가 처리하도록 합니다.
     */
    private fun evaluateServiceException(ex: ServiceException): RetryDirective? {
        // A missing ErrorType counts as Unknown. A retryable exception without a type matches
        // neither branch, so it falls through to the later evaluators.
        val metadata = ex.sdkErrorMetadata
        if (metadata.isRetryable &&
            (metadata.attributes.getOrNull(ServiceErrorMetadata.ErrorType) ?: ServiceException.ErrorType.Unknown) ==
            ServiceException.ErrorType.Server
        ) {
            return RetryDirective.RetryError(RetryErrorType.ServerSide)
        }
        if (metadata.isRetryable &&
            (metadata.attributes.getOrNull(ServiceErrorMetadata.ErrorType) ?: ServiceException.ErrorType.Unknown) ==
            ServiceException.ErrorType.Client
        ) {
            return RetryDirective.RetryError(RetryErrorType.ClientSide)
        }
        return null
    }

    /**
     * A null result here does not end evaluation. The SdkBaseException evaluator still runs and
     * may return Throttling or Transient.
     */
    private fun evaluateClientException(e: ClientException): RetryDirective? {
        return when (e.sdkErrorMetadata.isRetryable) {
            true -> RetryDirective.RetryError(RetryErrorType.ClientSide)
            else -> null
        }
    }

    /**
     * 예외 메타데이터를 기반으로 재시도 규칙을 평가합니다.
     *
     * 스로틀링은 일반적인 일시적 오류보다 우선 처리됩니다.
     */
    private fun evaluateBaseException(e: SdkBaseException): RetryDirective? {
        val metadata = e.sdkErrorMetadata
        return when {
            // Throttling is checked first, so an error that is both throttling and retryable is
            // classified as Throttling.
            metadata.isThrottling -> RetryDirective.RetryError(RetryErrorType.Throttling)
            metadata.isRetryable -> RetryDirective.RetryError(RetryErrorType.Transient)
            else -> null
        }
    }

    /**
     * 내부에서 사용하는 타입 안전한 예외 평가자입니다.
     *
     * @param T 이 Evaluator가 처리할 예외의 타입입니다.
     * @property exceptionClass 처리하고자 하는 예외의 클래스 타입입니다.
     * @property evaluateException 해당 타입의 예외를 처리하는 함수입니다.
     */
    private data class ExceptionEvaluator<T : Any>(
        val exceptionClass: KClass<T>,
        val evaluateException: (T) -> RetryDirective?
    )

    /**
     * 등록된 평가자들을 사용하여 주어진 결과를 평가합니다.
     *
     * - 성공 결과이면 [RetryDirective.TerminateAndSucceed]를 반환합니다.
     * - 어떤 평가자도 실패를 처리하지 못하면 [RetryDirective.TerminateAndFail]을 반환합니다.
     */
    final override fun evaluate(result: Result<Any?>): RetryDirective {
        if (result.isFailure) {
            // isFailure guarantees a non-null exception here.
            val exception = result.exceptionOrNull()!!
            // Order matters. evaluateSpecificExceptions matches every Throwable and runs first, so
            // a subclass can override any built-in rule. An exception that one evaluator declines
            // (null) is offered to the next matching type.
            for (evaluator in evaluators) {
                // 타입이 일치하는 평가자만 실행
                val typedException = evaluator.exceptionClass.safeCast(exception) ?: continue
                val directive = evaluator.evaluateException(typedException)
                if (directive != null) {
                    return directive
                }
            }
            // This is reached for non-SDK exceptions and for SDK exceptions that no evaluator
            // marked retryable.
            return RetryDirective.TerminateAndFail
        }
        /**
         * Successful results never retry.
         */
        return RetryDirective.TerminateAndSucceed
    }

    companion object {
        /**
         * 기본 재시도 정책 인스턴스입니다.
         */
        public val DEFAULT: ExceptionRetryPolicy = ExceptionRetryPolicy()
    }

    /**
     * 순차적으로 실행되는 예외 평가자 목록입니다.
     *
     * 목록의 앞쪽에 있는 평가자부터 차례대로 실행하며, 처음으로 `null`이 아닌
     * 결과를 반환한 평가자의 결과를 따릅니다.
     */
    @Suppress("UNCHECKED_CAST")
    private val evaluators = sequenceOf(
        ExceptionEvaluator(Throwable::class, ::evaluateSpecificExceptions),
        ExceptionEvaluator(ServiceException::class, ::evaluateServiceException),
        ExceptionEvaluator(ClientException::class, ::evaluateClientException),
        ExceptionEvaluator(SdkBaseException::class, ::evaluateBaseException)
    ) as Sequence<ExceptionEvaluator<Throwable>>
}
