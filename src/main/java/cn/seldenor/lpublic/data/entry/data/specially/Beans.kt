package cn.seldenor.lpublic.data.entry.data.specially

/** 司机对乘客的评价：评分（1-5 星）、标签（逗号分隔）、内容 */
class Comments {
    var score = 0
    var label: String? = null
    var content: String? = null
}

// Answers of TaxiApi whose fields no code here reads.

class CommentsOrder

class SpecialSubmit

class UpdateAddress

class pricingModelBean
