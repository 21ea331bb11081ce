package cn.seldenor.lpublic.data.entry.data

// Answers of TaxiApi whose fields no code here reads.

class STSKeyBean

class WebViewBean
