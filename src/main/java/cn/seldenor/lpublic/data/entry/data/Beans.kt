package cn.seldenor.lpublic.data.entry.data

// Answers of TaxiApi whose fields no code here reads.

class STSKeyBean

/** A page by its name (user/ad/pageOtherViceByName): its title and address, which BaseViewModel.openAgreementPage reads. */
class WebViewBean(val name: String?, val url: String?)
